/*
 * Room access to fare rules, looked up by an origin and destination pair, with replacing inserts,
 * updates matched by primary key and a full delete.
 */
package mx.lannolin.metro.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import mx.lannolin.metro.data.db.entities.FareRule

@Dao
interface FareRulesDAO{
    @Query("SELECT * FROM fare_rules")
    suspend fun getAll(): List<FareRule>

    /**
     * When several rules share the pair, the lowest id wins; the pair is directional, so swapping
     * origin and destination looks up a different rule.
     */
    @Query("SELECT * FROM fare_rules where destination_id = :destinationId and origin_id=:originId ORDER BY id LIMIT 1")
    suspend fun get(originId: String, destinationId: String): FareRule

    @Query("SELECT * FROM fare_rules")
    fun getAllLiveData(): LiveData<List<FareRule>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(fareRules: List<FareRule>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(fareRule: FareRule): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(vararg fareRule: FareRule)

    @Query("DELETE FROM fare_rules")
    fun deleteAll()
}
