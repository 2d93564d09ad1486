/*
 * Room access to shape rows: full reads as a snapshot or as LiveData, bulk or single inserts that
 * replace rows clashing on a key, and a delete of every row.
 */
package mx.lannolin.metro.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mx.lannolin.metro.data.db.entities.Shape

@Dao
interface ShapeDAO{
    @Query("SELECT * FROM shapes")
    suspend fun getAll(): List<Shape>

    @Query("SELECT * FROM shapes")
    fun getAllLiveData(): LiveData<List<Shape>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shapes: List<Shape>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shape: Shape)

    @Query("DELETE FROM shapes")
    fun deleteAll()
}
