/*
 * Defines the Room row for one trip, tying the feed's trip_id to its route, service calendar,
 * headsign, direction and shape.
 */
package mx.lannolin.metro.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An open class with open properties rather than a data class, so it can be subclassed but gets no
 * generated equals, hashCode or copy; trip_id has no index here.
 */
@Entity(tableName = "trips")
open class Trip(
    @PrimaryKey(autoGenerate = true) open val id: Long = 0,
    @ColumnInfo(name = "route_id") open val routeId: String,
    @ColumnInfo(name = "service_id") open val serviceId: String,
    @ColumnInfo(name = "trip_short_name") open val shortName: String,
    @ColumnInfo(name = "trip_headsign") open val headSign: String,
    @ColumnInfo(name = "direction_id") open val directionId: String,
    @ColumnInfo(name = "block_id") open val blockId: String,
    @ColumnInfo(name = "shape_id") open val shapeId: String,
    @ColumnInfo(name = "wheelchair_accessible") open val wheelchairAccessible: Int,
    @ColumnInfo(name = "trip_id") open val tripId: String
)
