/*
 * Wraps the transfer DAO of the app database. It exposes all transfers as LiveData next to suspend
 * reads and writes, and groups station lookups by agency.
 */
package mx.lannolin.metro.domain.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import mx.lannolin.metro.data.db.RTWWDatabase
import mx.lannolin.metro.data.db.dao.TransferDAO
import mx.lannolin.metro.data.db.entities.Transfer
import mx.lannolin.metro.data.db.models.FullStopsInfo

class TransfersRepository(context: Context) {

    private val dao: TransferDAO = RTWWDatabase.getDatabase(context).transferDAO()
    val all: LiveData<List<Transfer>> = dao.getAll()

    suspend fun getAll(): List<Transfer> = dao.getAllSynchronized()

    /**
     * Rows are grouped by agencyId in query order, so rows from agencies A, B, A give A two
     * entries and B one.
     */
    suspend fun getByStationId(stationId: String): Map<String, List<FullStopsInfo>> =
        dao.getByStationId(stationId).groupBy { it.agencyId }

    suspend fun insert(transfer: Transfer) {
        dao.insert(transfer)
    }

    suspend fun insert(transfers: List<Transfer>) {
        dao.insert(transfers)
    }

    fun deleteAll() {
        dao.deleteAll()
    }
}
