/*
 * Room access to per-agency app settings rows: suspend reads return snapshots, the LiveData read
 * re-emits whenever Room sees the table change, and inserts overwrite rows that clash on a key.
 */
package mx.lannolin.metro.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mx.lannolin.metro.data.db.entities.AgencyAppConfig

@Dao
interface AgencyAppConfigDAO{
    @Query("SELECT * FROM agency_app_config")
    suspend fun getAll(): List<AgencyAppConfig>

    /**
     * The table's key is the generated id, so several rows may share an agency_id; Room maps only
     * the first row returned.
     */
    @Query("SELECT * FROM agency_app_config where agency_id = :agencyId")
    suspend fun get(agencyId: String): AgencyAppConfig

    @Query("SELECT * FROM agency_app_config")
    fun getAllLiveData(): LiveData<List<AgencyAppConfig>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(agencyAppConfigs: List<AgencyAppConfig>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(agencyAppConfig: AgencyAppConfig): Long

    @Query("DELETE FROM agency_app_config")
    fun deleteAll()
}
