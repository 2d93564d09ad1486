/*
 * Maps one Room row holding a fare's price, currency, payment method, transfer settings and
 * agency.
 */
package mx.lannolin.metro.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "fare_attributes")
data class FareAttribute(

    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "fare_id")
    val fareId: String,

    @ColumnInfo(name = "price")
    val price: Double,

    @ColumnInfo(name = "currency_type")
    val currencyType: String,

    @ColumnInfo(name = "payment_method")
    val paymentMethod: String,

    @ColumnInfo(name = "transfers")
    val transfers: String,

    @ColumnInfo(name = "agency_id")
    val agencyId: String,

    @ColumnInfo(name = "transfer_duration")
    val transferDuration: String,
)
