package mx.lannolin.metro.data.socket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Implements both Parcelable and Serializable; imageUrl is the only nullable field.
 */
@Parcelize
data class RTWWMessage(val id: String, val user:String, val text: String, val logo: String,  val imageUrl: String?, val source: String, val updated: Long) : Parcelable, Serializable
