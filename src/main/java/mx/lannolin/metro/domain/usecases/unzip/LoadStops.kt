/*
 * Parses a stops CSV file into Stop rows and inserts them in one repository call after the whole
 * file is read. The header line sets the map from column name to index. Each later line that is
 * not blank and does not start with '#' is rewritten by reformattCoordinates, split on commas
 * outside quotes, and has its fields looked up by column name. Each Stop also gets a normalized
 * search key derived from its name.
 */
package mx.lannolin.metro.domain.usecases.unzip

import android.content.Context
import java.io.File
import java.util.Vector
import kotlin.io.forEachLine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import mx.lannolin.metro.data.db.entities.Stop
import mx.lannolin.metro.domain.repositories.StopsRepository
import org.apache.commons.lang3.StringUtils

internal suspend fun LoadDatabase.loadStops(
        context: Context,
        stopsText: File
) {
    val stopsRepository = StopsRepository(context)

    val stops = Vector<Stop>()
    var keys: MutableMap<String, Int> = mutableMapOf()

    // Awaited at once, so the function suspends until parsing and the insert are both done.
    GlobalScope.async {
        var lineNum = 0
        stopsText.forEachLine {
            if (lineNum > 0) {
                if (it.isNotEmpty() && !it.startsWith("#")) {
                    // The rewritten line, not the raw one, is what gets split into fields.
                    val newFormat = reformattCoordinates(it)
                    // Commas inside a quoted field do not split it, so a quoted name such as
                    // "\"Centro, Norte\"" stays one field; cleanString drops its quotes.
                    val line = newFormat.split(Regex(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)"))

                   
                    // Only latitude and longitude go through cleanString. The other text fields
                    // are stored as read, with "" for a missing column.
                    var stopId = safeValue("stop_id", keys, line)?: ""
                    var stopCode = safeValue("stop_code", keys, line)?: ""
                    var stopName = safeValue("stop_name", keys, line)?: ""
                    var stopDesc = safeValue("stop_desc", keys, line)?: ""
                    var stopLat = cleanString(safeValue("stop_lat", keys, line))?: ""
                    var stopLon = cleanString(safeValue("stop_lon", keys, line))?: ""
                    var zoneId = safeValue("zone_id", keys, line)?: ""
                    var stopUrl = safeValue("stop_url", keys, line)?: ""
                    // A missing or non-numeric value for location_type or wheelchair_boarding
                    // becomes 0.
                    var locationType = safeValue("location_type", keys, line)?.toIntOrNull()?:0
                    var parentStation = safeValue("parent_station", keys, line)?: ""
                    var wheelchairBoarding = safeValue("wheelchair_boarding", keys, line)?.toIntOrNull()?:0
                    

                    // Lower case, without separators, spaces or accents
                    val name = StringUtils.stripAccents(
                            stopName.toLowerCase()
                                    .replace("_", "")
                                    .replace("-", "")
                                    .replace(" ", "")
                                    .replace(".", "").replace("/", "")
                    )
                    
                    
                    // searchableText turns "San Juan_de Letrán" into "sanjuandeletran".
                    val stop = Stop(
                            stopId = stopId,
                            code = stopCode,
                            name = stopName,
                            desc = stopDesc,
                            lat = stopLat,
                            lon = stopLon,
                            zoneId = zoneId,
                            url = stopUrl,
                            locationType = locationType,
                            parentStation = parentStation,
                            wheelchairBoarding = wheelchairBoarding,
                            searchableText = name
                    )
                    stops.add(stop)
                }
            } else {
                // The first line holds the column names
                keys = calculatePositionsInFile(it) as MutableMap<String, Int>
            }
            // Every line is counted, skipped ones included, so only the first line is read as the
            // header.
            lineNum++
        }
        // Runs once, after the last line, with every stop collected in the Vector.
        stopsRepository.insert(stops)
    }.await()
}
