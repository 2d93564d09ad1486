/*
 * StationBase is the sealed base for Station implementations and the place where a database stop
 * row becomes a display-ready station. The id and desc fields stay private, so they are not part
 * of the Station interface.
 */
package mx.lannolin.metro.domain.entities

import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.db.models.FullStopsInfo
import mx.lannolin.metro.data.rest.backend.IssueResponse
import mx.lannolin.metro.ui.extensions.capitalizeWords

/**
 * The last four properties have defaults, so the secondary constructor leaves them at 0.0, an empty
 * map, false and null. Each instance gets its own new map.
 */
sealed class StationBase(private val id: Long = 0,
                           override val tripId: String,
                           override val sequence: String,
                           override val stopId: String,
                           override val stopHeadsign: String,
                           override val stopName: String,
                           private val desc: String,
                           override val lat: Double,
                           override val lon: Double,
                           override val agencyName: String,
                           override val agencyId: String,
                           override var routeColor: String,
                           override val routeShortName: String,
                           override var distance: Double=0.0,
                           override var transfers: Map<Agency, List<Station>> = mutableMapOf(),
                           override var calculatePolyline: Boolean = false,
                           override var issues: List<IssueResponse>? = null) : Station {

    /**
     * Lists the stop, location, route, agency and distance fields as comma-separated key=value
     * pairs. The id, desc, transfers, calculatePolyline and issues are left out.
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append("stopId=").append(stopId).append(",")
                .append("stopHeadsign=").append(stopHeadsign).append(",")
                .append("stopName=").append(stopName).append(",")
                .append("lat=").append(lat).append(",")
                .append("lon=").append(lon).append(",")
                .append("routeShortName=").append(routeShortName).append(",")
                .append("agencyId=").append(agencyId).append(",")
                .append("agencyName=").append(agencyName).append(",")
                .append("routeColor=").append(routeColor).append(",")
                .append("routeColor=").append(routeColor).append(",")
                .append("distance=").append(distance)
        }.toString()
    }

    protected constructor(fullStopsInfo: FullStopsInfo):
            this(
                fullStopsInfo.id.toLong(),
                fullStopsInfo.tripId,
                fullStopsInfo.sequence,
                fullStopsInfo.stopId,
                capitalizeWords(fullStopsInfo.stopHeadsign),
                capitalizeWords(fullStopsInfo.stopName),
                fullStopsInfo.desc,
                fullStopsInfo.lat.toDouble(),
                fullStopsInfo.lon.toDouble(),
                capitalizeWords(fullStopsInfo.agencyName),
                fullStopsInfo.agencyId,
                fullStopsInfo.routeColor,
                fullStopsInfo.routeShortName
            )
}
