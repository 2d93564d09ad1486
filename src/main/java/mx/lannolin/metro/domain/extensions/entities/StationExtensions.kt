/*
 * Derives display text, colors and transfer data from a Station for the UI. Route short names lose
 * their "Linea "/"Ruta " prefix and any agency name through cleanLineName. Agency ids are compared
 * with the CDMXRegion codes after lowercasing both. routeColor may hold several comma-separated
 * hex colors.
 */
package mx.lannolin.metro.domain.extensions.entities

import android.content.Context
import android.graphics.Color
import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.usecases.unzip.CDMXRegion
import mx.lannolin.metro.domain.utils.Utils
import mx.lannolin.metro.ui.extensions.capitalizeWords

// Only the part of the stop name before the first underscore is shown.
fun Station.name(): String {
    val stopName = this.stopName ?: ""
    // For example, "zocalo_2" keeps "zocalo". With no underscore, indexOf gives -1 and the whole
    // name is kept, and a null stopName yields "".
    val name = stopName.substring(
        0,
        when (stopName.indexOf("_")) {
            -1 -> stopName.length
            else -> stopName.indexOf("_")
        }
    )
    return name.capitalizeWords()
}

/**
 * fullName and shortName build the same "<name>-<routeName>" text.
 */
fun Station.fullName(context: Context): String = "${name()}-${routeName(context)}"

fun Station.shortName(context: Context): String = "${name()}-${routeName(context)}"

/**
 * A six-character routeColor is parsed as one hex color without '#'. A longer one is read as a
 * comma list and only its first entry is used, so "FF0000,00FF00" gives red. Anything shorter
 * gives black.
 */
fun Station.color(): Int = if (routeColor.length == 6) {
    Color.parseColor("#${routeColor}")
} else if (routeColor.length > 6) {
    Color.parseColor("#${routeColor.split(",").first()}")
} else {
    Color.BLACK
}

/**
 * A one-character short name such as "1" is returned unchanged. Otherwise "Linea A" becomes "A"
 * before the agency-specific cleanup runs.
 */
fun Station.routeAbreviation(context: Context): String = when (routeShortName.length) {
    1 -> routeShortName
    else -> cleanLineName(
        agencyId,
        routeShortName
            .replace("Linea ", "")
            .replace("Ruta ", "")
            .trim(),
        context
    )
}

/**
 * Looks up transfers with an Agency built from this station's agencyId; null means the map has no
 * entry for it.
 */
fun Station.agencyTransfers(): List<Station>? {
    return this.transfers[Agency(agencyId = this.agencyId)]
}

fun Station.colors(): List<String> {
    // A set drops duplicate colors. Because mutableSetOf keeps insertion order, the station's own
    // route colors stay ahead of its transfer colors.
    val colors = mutableSetOf<String>()
    colors.addAll(this.routeColor.split(","))
    agencyTransfers()?.forEach { colors.add(it.routeColor) }
    return colors.toList()
}

fun Station.distanceHumanRedable(): String = Utils.distanceToHumanReadable(this.distance)

/**
 * For MXB and PMB the short name itself is the hashtag. MB, SUB, TL and TROLE put the cleaned name
 * into lines_hashtag_name, and unknown agencies put in the raw short name.
 */
fun Station.hashtagLine(agencyId: String, shortName: String, context: Context): String =
    when (agencyId.toLowerCase()) {
        CDMXRegion.MXB.code.toLowerCase() -> shortName
        CDMXRegion.MB.code.toLowerCase() -> {
            context.getString(R.string.lines_hashtag_name)
                .format(cleanLineName(agencyId, shortName, context))
        }
        CDMXRegion.SUB.code.toLowerCase() -> {
            context.getString(R.string.lines_hashtag_name)
                .format(cleanLineName(agencyId, shortName, context))
        }
        CDMXRegion.TL.code.toLowerCase() -> {
            context.getString(R.string.lines_hashtag_name)
                .format(cleanLineName(agencyId, shortName, context))
        }
        CDMXRegion.TROLE.code.toLowerCase() -> {
            context.getString(R.string.lines_hashtag_name)
                .format(cleanLineName(agencyId, shortName, context))
        }
        CDMXRegion.PMB.code.toLowerCase() -> shortName
        else -> context.getString(R.string.lines_hashtag_name)
            .format(shortName)
    }

// Drops the agency's own name from the line name where the agency repeats it.
private fun cleanLineName(agencyId: String, shortName: String, context: Context): String =
    when (agencyId.toLowerCase()) {
        CDMXRegion.MXB.code.toLowerCase() -> shortName
        // replace is case-sensitive, so only the uppercase agency name is removed.
        CDMXRegion.MB.code.toLowerCase() -> shortName.replace("METROBUS", "")
        CDMXRegion.SUB.code.toLowerCase() -> shortName.replace("SUBURBANO", "")
        CDMXRegion.TL.code.toLowerCase() -> shortName.replace("TREN LIGERO", "")
        CDMXRegion.TROLE.code.toLowerCase() -> shortName.replace("TROLEBUS", "")
        CDMXRegion.PMB.code.toLowerCase() -> shortName
        else -> shortName
    }
