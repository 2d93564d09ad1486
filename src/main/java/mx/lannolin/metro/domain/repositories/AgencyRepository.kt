/*
 * Forwards agency reads and writes to the database's agency DAO. Single reads come as a suspend
 * call or as LiveData, and an observable list of every agency is built once per instance.
 */
package mx.lannolin.metro.domain.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import mx.lannolin.metro.data.db.RTWWDatabase
import mx.lannolin.metro.data.db.dao.AgencyDAO
import mx.lannolin.metro.data.db.entities.Agency

class AgencyRepository(context: Context) {
    private val agencyDAO: AgencyDAO = RTWWDatabase.getDatabase(context).agencyDAO()
    /**
     * Relies on agencyDAO being declared above, since property initializers run top to bottom;
     * moving this line up would read an uninitialized DAO.
     */
    val all: LiveData<List<Agency>> = agencyDAO.getAllLive()

    suspend fun getAll(): List<Agency> {
        return agencyDAO.getAll()
    }

    fun getLiveData(agencyId: String): LiveData<Agency> {
        return agencyDAO.getLiveData(agencyId)
    }
    /**
     * Nullable, so callers must handle a missing agency.
     */
    suspend fun get(agencyId: String): Agency? {
        return agencyDAO.get(agencyId)
    }
    suspend fun insert(agency: Agency) {
        agencyDAO.insert(agency)
    }

    fun deleteAll() {
        agencyDAO.deleteAll()
    }
}
