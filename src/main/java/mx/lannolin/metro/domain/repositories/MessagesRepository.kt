/*
 * Forwards message reads and writes to one DAO resolved in the init block, which also takes the
 * observable list exposed as all. Besides inserting, it can update an existing message, and a
 * single lookup may return null.
 */
package mx.lannolin.metro.domain.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import mx.lannolin.metro.data.db.RTWWDatabase
import mx.lannolin.metro.data.db.dao.MessagesDAO
import mx.lannolin.metro.data.db.entities.Messages

class MessagesRepository(context: Context) {
    private val dao: MessagesDAO
    val all: LiveData<List<Messages>>

    init {
        val db = RTWWDatabase.getDatabase(context)
        dao = db.messagesDAO()
        all = dao.getAllLiveData()
    }

    suspend fun getAll(): List<Messages> {
        return dao.getAll()
    }

    suspend fun get(id: String): Messages? {
        return dao.get(id)
    }

    suspend fun insert(message: Messages): Long {
        return dao.insert(message)
    }

    suspend fun insert(messages: List<Messages>): List<Long> {
        return dao.insert(messages)
    }

    /**
     * Changes a stored message; this is the only repository here with an update call.
     */
    suspend fun update(message: Messages) {
        dao.update(message)
    }

    fun deleteAll() {
        dao.deleteAll()
    }
}
