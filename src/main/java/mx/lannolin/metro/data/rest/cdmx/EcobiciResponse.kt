package mx.lannolin.metro.data.rest.cdmx

import com.google.gson.annotations.SerializedName

/**
 * @brief       : Response class for a station returned by the Ecobici service.
 * */
data class EcobiciResponse (
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") val name: String,
        @SerializedName("address") val address: String,
        @SerializedName("lat") val lat: Double = 0.0,
        @SerializedName("lon") val lon: Double = 0.0,
        @SerializedName("bikes") val bikes: Int = 0,
        @SerializedName("slots") val spaces: Int = 0,
        @SerializedName("fecha") val last: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("stationType") val stationType: String? =null
)
