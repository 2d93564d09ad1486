/*
 * Gives callers suspend reads and writes of agency app config rows by forwarding each call to one
 * DAO. The init block gets the database from the context, takes its DAO, and asks that DAO once
 * for the observable list exposed as all.
 */
package mx.lannolin.metro.domain.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import mx.lannolin.metro.data.db.RTWWDatabase
import mx.lannolin.metro.data.db.dao.AgencyAppConfigDAO
import mx.lannolin.metro.data.db.entities.AgencyAppConfig

class AgencyAppConfigRepository(context: Context) {
    private val dao: AgencyAppConfigDAO
    val all: LiveData<List<AgencyAppConfig>>

    init {
        val db = RTWWDatabase.getDatabase(context)
        dao = db.agencyAppConfigDAO()
        all = dao.getAllLiveData()
    }

    suspend fun getAll(): List<AgencyAppConfig> {
        return dao.getAll()
    }

    suspend fun get(agencyId: String): AgencyAppConfig {
        return dao.get(agencyId)
    }

    suspend fun insert(agencyAppConfig: AgencyAppConfig): Long {
        return dao.insert(agencyAppConfig)
    }

    suspend fun insert(agencyAppConfig: List<AgencyAppConfig>): List<Long> {
        return dao.insert(agencyAppConfig)
    }

    /**
     * Not a suspend function like the other calls, so it runs on whichever thread invokes it.
     */
    fun deleteAll() {
        dao.deleteAll()
    }
}
