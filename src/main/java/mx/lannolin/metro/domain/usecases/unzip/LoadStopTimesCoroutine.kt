/*
 * Parses one stop_times file into memory, then writes it through a repository built for the
 * loader's region.
 */
package mx.lannolin.metro.domain.usecases.unzip

import android.content.Context
import android.util.Log
import java.io.File
import java.util.Vector
import kotlin.jvm.internal.Ref
import mx.lannolin.metro.data.db.entities.StopTimes
import mx.lannolin.metro.domain.repositories.StopTimesRepository

/**
 * Reads a whole stop_times file through StopTimesLineHandler, then inserts every row in one
 * repository call.
 */
internal suspend fun loadStopTimesCoroutine(
    context: Context,
    database: LoadDatabase,
    file: File
) {
    val repository = StopTimesRepository(context, database.region)
    val stopsEnd = Vector<StopTimes>()
    // keys starts as an empty LinkedHashMap and is shared with the handler through the Ref. The
    // line counter, starting at 0, is shared the same way.
    val keys = Ref.ObjectRef<MutableMap<String, Int>>()
    keys.element = LinkedHashMap()
    Log.d(LoadDatabase.TAG_STOP_TIMES, "Iniciando la carga del archivo ${file.name}")
    file.forEachLine(action = StopTimesLineHandler(Ref.IntRef(), database, keys, stopsEnd))
    Log.d(LoadDatabase.TAG_STOP_TIMES, "Insertando ${stopsEnd.size} ${LoadDatabase.TAG_STOP_TIMES}")
    // Nothing is inserted until forEachLine finishes, so an exception while reading skips the
    // insert entirely.
    repository.insert(stopsEnd)
}
