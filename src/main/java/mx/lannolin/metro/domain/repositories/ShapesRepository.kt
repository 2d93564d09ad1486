/*
 * Forwards shape reads and writes to one DAO resolved in the init block, which also takes the
 * observable list exposed as all. Its inserts return nothing, so callers get no ids back.
 */
package mx.lannolin.metro.domain.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import mx.lannolin.metro.data.db.RTWWDatabase
import mx.lannolin.metro.data.db.dao.ShapeDAO
import mx.lannolin.metro.data.db.entities.Shape

class ShapesRepository(context: Context) {
    private val dao: ShapeDAO
    val all: LiveData<List<Shape>>

    init {
        val db = RTWWDatabase.getDatabase(context)
        dao = db.shapeDAO()
        all = dao.getAllLiveData()
    }

    suspend fun getAll(): List<Shape> {
        return dao.getAll()
    }

    suspend fun insert(shape: Shape) {
        dao.insert(shape)
    }

    suspend fun insert(shapes: List<Shape>) {
        dao.insert(shapes)
    }

    /**
     * Not suspend, so it runs on whichever thread calls it.
     */
    fun deleteAll() {
        dao.deleteAll()
    }
}
