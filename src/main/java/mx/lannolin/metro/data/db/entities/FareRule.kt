/*
 * Maps one Room row that links a fare id to an origin and destination pair.
 */
package mx.lannolin.metro.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Both endpoint columns are indexed to speed up lookups by origin or destination.
 */
@Entity(tableName = "fare_rules", indices = [Index("origin_id"), Index("destination_id")])
data class FareRule(

    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "fare_id")
    val fareId: String,

    @ColumnInfo(name = "origin_id")
    val originId: String,

    @ColumnInfo(name = "destination_id")
    val destinationId: String,
)
