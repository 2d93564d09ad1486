/*
 * Forwards fare attribute queries and writes to one DAO obtained from the database in the init
 * block. The observable list exposed as all is taken there once as well. Reads and inserts
 * suspend; clearing the table does not.
 */
package mx.lannolin.metro.domain.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import mx.lannolin.metro.data.db.RTWWDatabase
import mx.lannolin.metro.data.db.dao.FareAttributesDAO
import mx.lannolin.metro.data.db.entities.FareAttribute

class FareAttributesRepository(context: Context) {
    private val dao: FareAttributesDAO
    val all: LiveData<List<FareAttribute>>

    init {
        val db = RTWWDatabase.getDatabase(context)
        dao = db.fareAttributesDAO()
        all = dao.getAllLiveData()
    }

    suspend fun getAll(): List<FareAttribute> {
        return dao.getAll()
    }

    /**
     * Calls a different DAO query than getByFareId, even though both take a single string key.
     */
    suspend fun get(fareAttribute: String): FareAttribute {
        return dao.get(fareAttribute)
    }

    suspend fun getByFareId(fareId: String): FareAttribute {
        return dao.getByFareId(fareId)
    }

    suspend fun insert(fareAttribute: FareAttribute): Long {
        return dao.insert(fareAttribute)
    }

    suspend fun insert(fareAttributes: List<FareAttribute>): List<Long> {
        return dao.insert(fareAttributes)
    }

    fun deleteAll() {
        dao.deleteAll()
    }
}
