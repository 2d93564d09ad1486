/*
 * Forwards stop reads and writes to one DAO resolved in the init block. Here the DAO's getAll
 * itself supplies the observable list exposed as all.
 */
package mx.lannolin.metro.domain.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import mx.lannolin.metro.data.db.RTWWDatabase
import mx.lannolin.metro.data.db.dao.StopDAO
import mx.lannolin.metro.data.db.entities.Stop

class StopsRepository(context: Context) {
    private val dao: StopDAO
    val all: LiveData<List<Stop>>

    init {
        val db = RTWWDatabase.getDatabase(context)
        dao = db.stopDAO()
        all = dao.getAll()
    }

    /**
     * Not suspend, so this separate DAO query runs synchronously on the calling thread.
     */
    fun getAllStations(): List<Stop> {
        return dao.getAllStations()
    }

    suspend fun insert(stop: Stop) {
        dao.insert(stop)
    }

    suspend fun insert(stops: List<Stop>) {
        dao.insert(stops)
    }

    fun deleteAll() {
        dao.deleteAll()
    }
}
