package mx.lannolin.metro.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room assigns id when it is 0; stopId carries no unique constraint here.
 */
@Entity
data class Stop(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val stopId: String,
    val code: String,
    val name: String,
    val desc: String,
    val lat: String,
    val lon: String,
    val zoneId: String,
    val url: String,
    val locationType: Int,
    val parentStation: String,
    val wheelchairBoarding: Int,
    val searchableText: String
)
