/*
 * Trip is a Parcelable trip with route, service and shape identifiers. The stops text and the stop
 * count may be null, and the icon pair shows the route color with no label.
 */
package mx.lannolin.metro.domain.entities

import android.os.Parcelable

interface Trip : Parcelable {
    val id: Int
    val tripId: String
    val routeId: String
    val serviceId: String
    val shortName: String
    val stations: String?
    val headSign: String
    val blockId: String
    val directionId: String
    val shapeId: String
    val wheelchairAccessible: Int
    val routeColor: String
    val stopsSize: Int?

    fun getIconLine(): Pair<String?, String> = Pair(null, routeColor)
}
