/*
 * Forwards fare rule reads and writes to one DAO that the init block resolves from the database,
 * together with the observable list held in all. Lookups key on an origin and destination pair.
 */
package mx.lannolin.metro.domain.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import mx.lannolin.metro.data.db.RTWWDatabase
import mx.lannolin.metro.data.db.dao.FareRulesDAO
import mx.lannolin.metro.data.db.entities.FareRule

class FareRulesRepository(context: Context) {
    private val dao: FareRulesDAO
    val all: LiveData<List<FareRule>>

    init {
        val db = RTWWDatabase.getDatabase(context)
        dao = db.fareRulesDAO()
        all = dao.getAllLiveData()
    }

    suspend fun getAll(): List<FareRule> {
        return dao.getAll()
    }

    /**
     * Passes both ids through in the given order, so swapping them queries a different origin and
     * destination pair.
     */
    suspend fun get(originId: String, destinationId: String): FareRule {
        return dao.get(originId, destinationId)
    }

    suspend fun insert(fareAttribute: FareRule): Long {
        return dao.insert(fareAttribute)
    }

    suspend fun insert(fareAttributes: List<FareRule>): List<Long> {
        return dao.insert(fareAttributes)
    }

    fun deleteAll() {
        dao.deleteAll()
    }
}
