/*
 * Holds one trip row read through Room, with each property tied by ColumnInfo to a result column,
 * and Parcelize lets it pass between Android components.
 */
package mx.lannolin.metro.data.db.entities

import android.os.Parcelable
import androidx.room.ColumnInfo
import kotlinx.parcelize.Parcelize

/**
 * Only stations and stopsSize are nullable, so a row with NULL in those columns still maps; id has
 * no ColumnInfo, so Room matches it by name.
 */
@Parcelize
data class TripWithStations(
    val id: Int = 0,
    @ColumnInfo(name = "route_id") val routeId: String,
    @ColumnInfo(name = "service_id") val serviceId: String,
    @ColumnInfo(name = "route_short_name") val shortName: String,
    @ColumnInfo(name = "trip_headsign") val headSign: String,
    @ColumnInfo(name = "direction_id") val directionId: String,
    @ColumnInfo(name = "block_id") val blockId: String,
    @ColumnInfo(name = "shape_id") val shapeId: String,
    @ColumnInfo(name = "wheelchair_accessible") val wheelchairAccessible: Int,
    @ColumnInfo(name = "trip_id") val tripId: String,
    @ColumnInfo(name = "stations") val stations: String?,
    @ColumnInfo(name = "stops_size") val stopsSize: Int?,
    @ColumnInfo(name = "route_color") val routeColor: String
) : Parcelable
