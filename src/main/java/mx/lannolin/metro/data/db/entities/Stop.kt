/*
 * Declares the Room table of stops, whose column names follow the GTFS stops fields; each row gets
 * a generated numeric key separate from the textual stop_id that other tables refer to.
 */
package mx.lannolin.metro.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index on stop_id serves lookups by the feed identifier, since Room assigns id itself when 0
 * is passed on insert; lat and lon are stored as String and must be parsed before any numeric use.
 */
@Entity(tableName = "stops", indices = [Index("stop_id")])
data class Stop(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "stop_id") val stopId: String,
    @ColumnInfo(name = "stop_code") val code: String,
    @ColumnInfo(name = "stop_name") val name: String,
    @ColumnInfo(name = "stop_desc") val desc: String,
    @ColumnInfo(name = "stop_lat") val lat: String,
    @ColumnInfo(name = "stop_lon") val lon: String,
    @ColumnInfo(name = "zone_id") val zoneId: String,
    @ColumnInfo(name = "stop_url") val url: String,
    @ColumnInfo(name = "location_type") val locationType: Int,
    @ColumnInfo(name = "parent_station") val parentStation: String,
    @ColumnInfo(name = "wheelchair_boarding") val wheelchairBoarding: Int,
    @ColumnInfo(name = "searchable_text") val searchableText: String
)
