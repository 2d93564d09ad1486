/*
 * A serializable news item: optional logo and image URLs, a title, a message, a timestamp in
 * milliseconds and a source.
 */
package mx.lannolin.metro.domain.entities

import java.io.Serializable

interface NewsRow : Serializable {
    val logoUrl: String?
    val imageUrl: String?
    val title: String
    val message: String
    val dateInMillis: Long
    val source: String
}
