/*
 * Maps a route row to Room and makes it Parcelable, so a Route can be carried in a Bundle or
 * Intent.
 */
package mx.lannolin.metro.data.db.entities

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "routes")
data class Route(

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    @ColumnInfo(name = "agency_id")
    val agencyId: String,

    @ColumnInfo(name = "route_short_name")
    val shortName: String,

    @ColumnInfo(name = "route_long_name")
    val longName: String,

    @ColumnInfo(name = "route_desc")
    val desc: String,

    @ColumnInfo(name = "route_type")
    val type: String,

    @ColumnInfo(name = "route_url")
    val url: String,

    @ColumnInfo(name = "route_color")
    val color: String,

    @ColumnInfo(name = "route_text_color")
    val textColor: String,

    @ColumnInfo(name = "route_id")
    val routeId: String,

    ) : Parcelable
