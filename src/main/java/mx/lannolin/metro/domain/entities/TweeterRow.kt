/*
 * TweeterRow is a data-class NewsRow, so equality comes from its six fields.
 */
package mx.lannolin.metro.domain.entities

import org.apache.commons.lang3.builder.ReflectionToStringBuilder

data class TweeterRow(
    override val logoUrl: String?,
    override val imageUrl: String?,
    override val title: String,
    override val message: String,
    override val dateInMillis: Long,
    override val source: String
) : NewsRow {

    /**
     * Replaces the generated data-class toString with a reflection-based listing of the fields.
     */
    override fun toString(): String = ReflectionToStringBuilder.toString(this)
}
