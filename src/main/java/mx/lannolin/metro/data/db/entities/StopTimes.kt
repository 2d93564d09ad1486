package mx.lannolin.metro.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * tripId and stopId declare no foreign keys, so Room never checks them.
 */
@Entity
data class StopTimes(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val tripId: String,
    val sequence: Int,
    val stopId: String,
    val arrivalTime: String,
    val departureTime: String,
    val stopHeadsign: String,
    val pickupType: String,
    val dropOffType: String,
    val shapeDistTraveled: String
)
