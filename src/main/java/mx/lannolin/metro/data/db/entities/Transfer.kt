/*
 * Defines a Room row linking an origin stop and agency to a destination stop and agency.
 */
package mx.lannolin.metro.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Both stop columns are indexed so transfers can be found from either end; the key is an Int,
 * unlike the Long keys of the other entities.
 */
@Entity(tableName = "transfers", indices = [Index("stop_origin"), Index("stop_destination")])
data class Transfer(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "stop_origin") val stopOrigin: String,
    @ColumnInfo(name = "agency_origin") val originAgency: String,
    @ColumnInfo(name = "stop_destination") val stopDestination: String,
    @ColumnInfo(name = "agency_destination") val destinationAgency: String
)
