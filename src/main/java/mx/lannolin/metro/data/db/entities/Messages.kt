package mx.lannolin.metro.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

/**
 * Leave id at 0 so Room assigns the key. remoteId is a separate text identifier.
 */
data class Messages(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "remote_id")
    val remoteId: String,

    @ColumnInfo(name = "message")
    val message: String,

    @ColumnInfo(name = "handled")
    val handled: Boolean,
)
