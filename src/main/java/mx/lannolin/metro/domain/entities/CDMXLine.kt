/*
 * Names a route for display by its agency code, compared case-insensitively against CDMXRegion
 * codes, and builds the icon label from that name plus the route colour.
 */
package mx.lannolin.metro.domain.entities

import android.content.Context
import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.entities.Route
import mx.lannolin.metro.domain.usecases.unzip.CDMXRegion
import mx.lannolin.metro.domain.utils.Utils

class CDMXLine(
    val route: Route,
) : LineBase(route) {

    /**
     * MXB and PMB show the bare short name. MB, SUB, TL and TROLE pass it through
     * lineNameToShortName before filling the lines_line_name template. Any other agency fills the
     * template with the short name unchanged.
     */
    override fun name(context: Context): String {
        return when {
            agencyId.lowercase() == CDMXRegion.MXB.code.lowercase() -> shortName
            agencyId.lowercase() == CDMXRegion.MB.code.lowercase() -> context.getString(R.string.lines_line_name)
                .format(
                    Utils.lineNameToShortName(shortName, context),
                )
            agencyId.lowercase() == CDMXRegion.SUB.code.lowercase() -> context.getString(R.string.lines_line_name)
                .format(
                    Utils.lineNameToShortName(shortName, context),
                )
            agencyId.lowercase() == CDMXRegion.TL.code.lowercase() -> context.getString(R.string.lines_line_name)
                .format(
                    Utils.lineNameToShortName(shortName, context),
                )
            agencyId.lowercase() == CDMXRegion.TROLE.code.lowercase() -> context.getString(R.string.lines_line_name)
                .format(
                    Utils.lineNameToShortName(shortName, context),
                )
            agencyId.lowercase() == CDMXRegion.PMB.code.lowercase() -> shortName
            else -> context.getString(R.string.lines_line_name).format(shortName)
        }
    }

    override fun getIconLine(context: Context): Pair<String, String> {
        // Feeds the full display name, not shortName, to lineNameToShortName, so the label follows
        // the agency rules in name.
        return Pair(Utils.lineNameToShortName(name(context), context), color)
    }

    override fun toString(): String {
        return "id=$id,agencyId=$agencyId,shortName=$shortName,longName=$longName"
    }
}
