/*
 * Room row and Gson-mapped record for a transit agency that can also travel in a Parcel. Equality
 * and hashing use only agencyId, so two rows with different generated ids or names but the same
 * agencyId count as equal in sets and maps, while toString still prints every field.
 */
package mx.lannolin.metro.data.db.entities

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "agency")
data class Agency(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "agency_id")
    @SerializedName("agency_id")
    val agencyId: String,
    @SerializedName("agency_name")
    @ColumnInfo(name = "agency_name")
    val name: String = "",
    @SerializedName("agency_url")
    @ColumnInfo(name = "agency_url")
    val url: String = "",
    @SerializedName("agency_timezone")
    @ColumnInfo(name = "agency_timezone")
    val timezone: String = "",
    @ColumnInfo(name = "agency_lang")
    val lang: String = "",
    @SerializedName("agency_phone")
    @ColumnInfo(name = "agency_phone")
    val phone: String = ""
): Parcelable {

    override fun hashCode(): Int {
        return agencyId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if(other is Agency){
            return this.agencyId == other.agencyId
        }
        return false
    }

    /**
     * Returning 0 tells Android the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Agency(id=$id, agencyId=$agencyId, name=$name, url=$url, timezone=$timezone, lang=$lang, phone=$phone)"
    }
}
