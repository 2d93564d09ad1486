/*
 * Stores app messages with a handled flag in a Room table keyed by a local id.
 */
package mx.lannolin.metro.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on id_remote allows at most one row per remoteId.
 */
@Entity(tableName = "app_messages", indices = [Index(value = ["id_remote"], unique = true)])
data class Messages(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "id_remote")
    val remoteId: String,

    @ColumnInfo(name = "message")
    val message: String,

    @ColumnInfo(name = "handled")
    val handled: Boolean,
)
