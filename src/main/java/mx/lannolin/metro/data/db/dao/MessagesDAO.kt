/*
 * Room access to stored app messages, looked up by their remote id, with replacing inserts,
 * primary-key updates and a full delete.
 */
package mx.lannolin.metro.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import mx.lannolin.metro.data.db.entities.Messages

@Dao
interface MessagesDAO{
    /**
     * Not a suspend function, so Room runs it blocking on the caller's thread and rejects calls
     * from the main thread unless the database allows them.
     */
    @Query("SELECT * FROM app_messages")
    fun getAll(): List<Messages>
    @Query("SELECT * FROM app_messages where id_remote = :id")
    suspend fun get(id: String): Messages?

    @Query("SELECT * FROM app_messages")
    fun getAllLiveData(): LiveData<List<Messages>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(messages: List<Messages>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(message: Messages): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(vararg message: Messages)

    @Query("DELETE FROM app_messages")
    fun deleteAll()
}
