/*
 * Defines the message received over the socket, which is both Parcelable and Serializable, and
 * adapts it to the NewsRow domain type.
 */
package mx.lannolin.metro.data.socket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import mx.lannolin.metro.domain.entities.NewsRow

@Parcelize
data class RTWWMessage(val id: String, val user:String, val text: String, val logo: String,  val imageUrl: String?, val source: String, val updated: Long) : Parcelable, Serializable

/**
 * Wraps the message without copying it: title reads user, message reads text, and dateInMillis
 * reads updated.
 */
internal fun RTWWMessage.toNews(): NewsRow =
        object : NewsRow {
            override val logoUrl: String?
                get() = logo

            override val imageUrl: String?
                get() = this@toNews.imageUrl
            override val title: String
                get() = user
            override val message: String
                get() = text
            override val dateInMillis: Long
                get() = updated
            override val source: String
                get() = this@toNews.source
        }
