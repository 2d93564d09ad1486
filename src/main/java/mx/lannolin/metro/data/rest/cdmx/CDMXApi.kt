package mx.lannolin.metro.data.rest.cdmx

import retrofit2.Response
import retrofit2.http.GET

/**
 * @brief : This class contain the APIs of CDMX RESTful services
 **/

interface CDMXApi {
    /**
     * Relative path, resolved against the base URL, which ends in a slash.
     */
    @GET("ecobici")
    suspend fun getBikes() : Response<List<EcobiciResponse>>
}
