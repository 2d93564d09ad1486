/*
 * Maps one issue JSON object onto fields with matching keys. It is Serializable, so instances can
 * be written with Java serialization.
 */
package mx.lannolin.metro.data.rest.backend

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IssueResponse(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("up")
    val up: Int,
    @SerializedName("state")
    val state: String,
    @SerializedName("route")
    val route: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("down")
    val down: Int,
    @SerializedName("agency")
    val agency: String
) : Serializable
