/*
 * Holds one Retrofit instance, created on first use, whose OkHttp client logs full request and
 * response bodies, and creates typed API proxies from it.
 */
package mx.lannolin.metro.data.rest.cdmx

import mx.lannolin.metro.BuildConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * @brief : Retrofit client for the Ecobici stations service
 **/

object APIEcobiciService {
    var logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(logging)
        .build()

    /**
     * Service paths resolve under BACKEND_URL plus "v1/", so "ecobici" is requested at BACKEND_URL
     * + "v1/ecobici".
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.BACKEND_URL + "v1/")
        .addConverterFactory(GsonConverterFactory.create()).client(client)
        .build()

    fun <S> createService(serviceClass: Class<S>): S = retrofit.create(serviceClass)
}
