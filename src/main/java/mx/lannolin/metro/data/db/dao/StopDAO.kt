/*
 * Room access to stops: getAll streams the table as LiveData, getAllStations reads it once,
 * blocking on the calling thread, and inserts replace rows clashing on a key.
 */
package mx.lannolin.metro.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mx.lannolin.metro.data.db.entities.Stop

@Dao
interface StopDAO{
    @Query("SELECT * FROM stops")
    fun getAll(): LiveData<List<Stop>>

    @Query("SELECT * FROM stops")
    fun getAllStations(): List<Stop>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(stops: List<Stop>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(stop: Stop)

    @Query("DELETE FROM stops")
    fun deleteAll()
}
