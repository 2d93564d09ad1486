/*
 * Defines the Room row for one scheduled stop of one trip, linking a trip_id to a stop_id at a
 * given stop_sequence.
 */
package mx.lannolin.metro.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The trip_id index lets all stops of a trip be fetched together, while their order comes from
 * stop_sequence; times stay strings, so a value such as 25:10:00 is kept as written.
 */
@Entity(tableName = "stop_times", indices = [Index("trip_id")])
data class StopTimes(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "trip_id") val tripId: String,
    @ColumnInfo(name = "stop_sequence") val sequence: Int,
    @ColumnInfo(name = "stop_id") val stopId: String,
    @ColumnInfo(name = "arrival_time") val arrivalTime: String,
    @ColumnInfo(name = "departure_time") val departureTime: String,
    @ColumnInfo(name = "stop_headsign") val stopHeadsign: String,
    @ColumnInfo(name = "pickup_type") val pickupType: String,
    @ColumnInfo(name = "drop_off_type") val dropOffType: String,
    @ColumnInfo(name = "shape_dist_traveled") val shapeDistTraveled: String
)
