/*
 * Maps each point of a shape path to a Room row, with sequence, distance and coordinates kept as
 * strings.
 */
package mx.lannolin.metro.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Sequence values are stored as text, so any SQL ordering on them compares characters and puts
 * "10" before "2".
 */
@Entity(tableName = "shapes")
open class Shape(

    @PrimaryKey(autoGenerate = true)
    open val id: Long = 0,

    @ColumnInfo(name = "shape_id")
    open val shapeId: String,

    @ColumnInfo(name = "shape_pt_sequence")
    open val shapePtSequence: String,

    @ColumnInfo(name = "shape_dist_traveled")
    open val shapeDistTraveled: String,

    @ColumnInfo(name = "shape_pt_lat")
    open val shapePtLat: String,

    @ColumnInfo(name = "shape_pt_lon")
    open val shapePtLon: String,
)
