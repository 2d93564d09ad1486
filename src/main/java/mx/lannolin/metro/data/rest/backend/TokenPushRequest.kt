/*
 * Request body for push-token registration, serialized with token_push, region and device keys.
 */
package mx.lannolin.metro.data.rest.backend

import com.google.gson.annotations.SerializedName

data class TokenPushRequest(
    @SerializedName("token_push") val tokenPush: String,
    @SerializedName("region") val region: String,
    @SerializedName("device") val device: String
)
