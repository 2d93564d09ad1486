/*
 * Room queries over the agency table, as one-shot suspend reads or LiveData streams that Room
 * refreshes when the table changes, plus a replacing insert and a full wipe.
 */
package mx.lannolin.metro.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mx.lannolin.metro.data.db.entities.Agency

@Dao
interface AgencyDAO{
    @Query("SELECT * FROM agency")
    suspend fun getAll(): List<Agency>
    /**
     * Null when no row has that agency_id.
     */
    @Query("SELECT * FROM agency where agency_id = :agencyId")
    suspend fun get(agencyId: String): Agency?

    @Query("SELECT * FROM agency")
    fun getAllLive(): LiveData<List<Agency>>

    @Query("SELECT * FROM agency where agency_id = :agencyId")
    fun getLiveData(agencyId: String): LiveData<Agency>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(agency: Agency)

    @Query("DELETE FROM agency")
    fun deleteAll()
}
