package mx.lannolin.metro.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Plain open class, not data class: no generated equals, hashCode or copy.
 */
@Entity
open class Trip(
    @PrimaryKey(autoGenerate = true) open val id: Long = 0,
    open val routeId: String,
    open val serviceId: String,
    open val shortName: String,
    open val headSign: String,
    open val directionId: String,
    open val blockId: String,
    open val shapeId: String,
    open val wheelchairAccessible: Int,
    open val tripId: String
)
