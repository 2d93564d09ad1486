package mx.lannolin.metro.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Int key; leaving id at 0 lets Room assign it.
 */
@Entity
data class Transfer(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val stopOrigin: String,
    val originAgency: String,
    val stopDestination: String,
    val destinationAgency: String
)
