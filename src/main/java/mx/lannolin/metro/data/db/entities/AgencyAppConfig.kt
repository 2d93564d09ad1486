/*
 * Room row and Gson-mapped record of an agency's app settings, also Parcelable. Unlike Agency,
 * equality covers every field including the generated id, so two configs for the same agency that
 * differ only in id are not equal.
 */
package mx.lannolin.metro.data.db.entities

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "agency_app_config")
data class AgencyAppConfig(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @SerializedName("agency_id")
    @ColumnInfo(name = "agency_id")
    val agencyId: String,
    @ColumnInfo(name = "lines_menu")
    val linesMenu: String,
    @ColumnInfo(name = "agency_speed")
    val agencySpeed: Double,
    @ColumnInfo(name = "search_route_selected")
    var searchRouteSelected: String,
    @ColumnInfo(name = "main_order")
    var mainOrder: Int = 10,
    @ColumnInfo(name = "short_name")
    var shortName: String = ""
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgencyAppConfig) return false

        if (id != other.id) return false
        if (agencyId != other.agencyId) return false
        if (linesMenu != other.linesMenu) return false
        // compareTo rather than == treats NaN as equal to itself and 0.0 as different from -0.0,
        // which matches how Double.hashCode behaves.
        if (agencySpeed.compareTo(other.agencySpeed) != 0) return false
        if (searchRouteSelected != other.searchRouteSelected) return false
        if (mainOrder != other.mainOrder) return false
        if (shortName != other.shortName) return false

        return true
    }

    /**
     * Standard 31-multiplier fold over the same fields that equals compares; searchRouteSelected,
     * mainOrder and shortName are var, so changing one changes the hash of an object already used
     * as a hash set element or map key.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + agencyId.hashCode()
        result = 31 * result + linesMenu.hashCode()
        result = 31 * result + agencySpeed.hashCode()
        result = 31 * result + searchRouteSelected.hashCode()
        result = 31 * result + mainOrder
        result = 31 * result + shortName.hashCode()
        return result
    }

    override fun toString(): String {
        return "AgencyAppConfig(id=$id, agencyId=$agencyId, linesMenu=$linesMenu, agencySpeed=$agencySpeed, searchRouteSelected=$searchRouteSelected, mainOrder=$mainOrder, shortName=$shortName)"
    }
}
