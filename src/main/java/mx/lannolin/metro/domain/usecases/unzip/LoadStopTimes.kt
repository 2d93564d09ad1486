/*
 * Reads a stop-times CSV file line by line, builds one StopTimes row per data line and inserts
 * them all at once into a repository created for the loader's region. The first line fills a map
 * from column name to index. Every later field is looked up through that map, so the header must
 * come first.
 */
package mx.lannolin.metro.domain.usecases.unzip

import android.content.Context
import android.util.Log
import java.io.File
import java.util.Vector
import kotlin.io.forEachLine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import mx.lannolin.metro.data.db.entities.StopTimes
import mx.lannolin.metro.domain.repositories.StopTimesRepository

internal suspend fun LoadDatabase.loadStopTimes(
        context: Context,
        stopTimes: File
) {
    val stopTimesRepository = StopTimesRepository(context, region)

    val stopsEnd = Vector<StopTimes>()
    var keys: MutableMap<String, Int> = mutableMapOf()

    // The caller suspends on await until the whole file is parsed and inserted, so the function
    // returns only after the insert finishes.
    GlobalScope.async {
        var lineNum = 0
        Log.d(LoadDatabase.TAG_STOP_TIMES, "Iniciando la carga del archivo ${LoadDatabase.TAG_STOP_TIMES}")

        stopTimes.forEachLine {
            if (lineNum > 0) {
                if (it.isNotEmpty() && !it.startsWith("#")) {
                    val line = it.split(",")

                    val arrivalTime = cleanString(safeValue("arrival_time", keys, line))?:""
                    val departureTime = cleanString(safeValue("departure_time",keys, line))?:""
                    val stopId = safeValue("stop_id", keys, line)
                    val stopSequence = safeValue("stop_sequence", keys, line)?.toIntOrNull()?:0
                    // stopId must contain a dash, and its second dash-separated piece becomes
                    // stopNumber, so "L1-05" gives "05".
                    val stopNumber = stopId!!.split("-")[1]
                    // Leading zeros are dropped, so "08:05:00" gives hours "8" and minutes "5"; an empty
                    // time gives "null" for both.
                    val hours = arrivalTime.split(":")[0].toIntOrNull().toString()
                    val minutes = arrivalTime.split(":").getOrNull(1)?.toIntOrNull().toString()

                    val stopTimes = StopTimes(
                            _id = 0,
                            stopId = stopId,
                            arrivalTime = arrivalTime,
                            departureTime = departureTime,
                            stopsSequence = stopSequence,
                            stopNumber = stopNumber,
                            hours = hours,
                            minutes = minutes
                    )

                    stopsEnd.add(stopTimes)
                }
            } else {
                // The first line holds the column names
                keys = calculatePositionsInFile(it) as MutableMap<String, Int>
            }
            // Every line is counted, blank and comment lines included, so only the very first line
            // is treated as the header.
            lineNum++
        }
        Log.d(LoadDatabase.TAG_STOP_TIMES, "Insertando estaciones finales de ${stopsEnd.size} ${LoadDatabase.TAG_STOP_TIMES}")
        // All rows are held in memory until this single insert.
        stopTimesRepository.insert(stopsEnd)
    }.await()
}
