package mx.lannolin.metro.data.db.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TripWithStations(
    val id: Int = 0,
    val routeId: String,
    val serviceId: String,
    val shortName: String,
    val headSign: String,
    val directionId: String,
    val blockId: String,
    val shapeId: String,
    val wheelchairAccessible: Int,
    val tripId: String,
    val stations: String?,
    val stopsSize: Int?,
    val routeColor: String
) : Parcelable
