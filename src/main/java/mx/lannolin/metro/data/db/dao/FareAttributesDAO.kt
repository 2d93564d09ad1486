/*
 * Room access to fare attribute rows: reads by fare_id, bulk and single inserts that replace rows
 * clashing on a key, updates matched by primary key, and a full delete.
 */
package mx.lannolin.metro.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import mx.lannolin.metro.data.db.entities.FareAttribute

@Dao
interface FareAttributesDAO{
    @Query("SELECT * FROM fare_attributes")
    suspend fun getAll(): List<FareAttribute>

    @Query("SELECT * FROM fare_attributes where fare_id = :id")
    suspend fun get(id: String): FareAttribute

    /**
     * Several rows may share a fare_id, so ORDER BY id LIMIT 1 picks the one with the lowest
     * generated id.
     */
    @Query("SELECT * FROM fare_attributes where fare_id = :id ORDER BY id LIMIT 1")
    suspend fun getByFareId(id: String): FareAttribute

    @Query("SELECT * FROM fare_attributes")
    fun getAllLiveData(): LiveData<List<FareAttribute>>

    /**
     * Returns the new row ids in the same order as the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(fareAttributes: List<FareAttribute>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(fareAttribute: FareAttribute): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(vararg fareAttribute: FareAttribute)

    @Query("DELETE FROM fare_attributes")
    fun deleteAll()
}
