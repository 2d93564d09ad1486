/*
 * Builds a StopTimes record from each line of a stop-times CSV and appends it to a shared Vector
 * for later storage. The first line fills the column map held in keys, and later lines use it to
 * read fields by name. The shared lineNum counter tells the header apart from data lines.
 */
package mx.lannolin.metro.domain.usecases.unzip

import mx.lannolin.metro.data.db.entities.StopTimes
import java.util.Vector
import kotlin.jvm.internal.Ref

internal class StopTimesLineHandler(
    private val lineNum: Ref.IntRef,
    private val database: LoadDatabase,
    private val keys: Ref.ObjectRef<MutableMap<String, Int>>,
    private val stopsEnd: Vector<StopTimes>
) : (String) -> Unit {
    override fun invoke(line: String) {
        if (lineNum.element > 0) {
            if (line.isNotEmpty() && !line.startsWith("#")) {
                // This is a plain comma split, so fields must not contain quoted commas.
                val token = line.split(",")
                // A null stop_sequence defaults to 1, while a non-numeric one, an empty string
                // included, makes toInt throw NumberFormatException.
                val stopTimes = StopTimes(
                    tripId = database.safeValue("trip_id", keys.element, token) ?: "",
                    sequence = database.safeValue("stop_sequence", keys.element, token)?.toInt() ?: 1,
                    stopId = database.safeValue("stop_id", keys.element, token) ?: "",
                    arrivalTime = database.safeValue("arrival_time", keys.element, token) ?: "",
                    departureTime = database.safeValue("departure_time", keys.element, token) ?: "",
                    stopHeadsign = database.safeValue("stop_headsign", keys.element, token) ?: "",
                    pickupType = database.safeValue("pickup_type", keys.element, token) ?: "",
                    dropOffType = database.safeValue("drop_off_type", keys.element, token) ?: "",
                    shapeDistTraveled = database.safeValue("shape_dist_traveled", keys.element, token) ?: ""
                )
                stopsEnd.add(stopTimes)
            }
        } else {
            // Header line: map column names to their positions
            keys.element = database.calculatePositionsInFile(line) as MutableMap<String, Int>
        }
        lineNum.element++
    }
}
