/*
 * Line describes a transit line's fixed fields and its mutable issue list. The default helpers
 * ignore the context: the name capitalizes the first letter of shortName, and the icon pairs a
 * null label with the line color.
 */
package mx.lannolin.metro.domain.entities

import android.content.Context
import mx.lannolin.metro.data.rest.backend.IssueResponse

interface Line {
    val id: Long
    val agencyId: String
    val routeId: String
    val shortName: String
    val longName: String
    val desc: String
    val type: String
    val url: String
    val color: String
    val textColor: String
    var issues: List<IssueResponse>?

    fun name(context: Context): String {
        return shortName.capitalize()
    }

    fun getIconLine(context: Context): Pair<String?, String> = Pair(null, color)
}
