package mx.lannolin.metro.domain.usecases.unzip

import mx.lannolin.metro.data.db.entities.Trip
import kotlin.jvm.internal.Ref

internal class LoadTripsLineHandler(
    private val lineNum: Ref.IntRef,
    private val database: LoadDatabase,
    private val keys: Ref.ObjectRef<MutableMap<String, Int>>,
    private val trips: MutableList<Trip>
) : (String) -> Unit {
    override fun invoke(line: String) {
        // Only the very first line is the header. Data lines rely on keys being set from it.
        if (lineNum.element > 0) {
            if (line.isNotEmpty() && !line.startsWith("#")) {
                // Split on commas that are not inside quoted fields, as for routes
                val pattern = ",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)"
                val tokens = line.split(pattern.toRegex())
                // A column missing from the header or the line becomes an empty string, and 0 for
                // wheelchair_accessible.
                val trip = Trip(
                    routeId = database.safeValue("route_id", keys.element, tokens) ?: "",
                    serviceId = database.safeValue("service_id", keys.element, tokens) ?: "",
                    shortName = database.safeValue("trip_short_name", keys.element, tokens) ?: "",
                    headSign = database.safeValue("trip_headsign", keys.element, tokens) ?: "",
                    directionId = database.safeValue("direction_id", keys.element, tokens) ?: "",
                    blockId = database.safeValue("block_id", keys.element, tokens) ?: "",
                    shapeId = database.safeValue("shape_id", keys.element, tokens) ?: "",
                    wheelchairAccessible = database.safeValue("wheelchair_accessible", keys.element, tokens)?.toIntOrNull() ?: 0,
                    tripId = database.safeValue("trip_id", keys.element, tokens) ?: ""
                )
                // Trips are only collected here; loadTrips stores the whole list afterwards.
                trips.add(trip)
            }
        } else {
            // Header line: map column names to their positions
            keys.element = database.calculatePositionsInFile(line) as MutableMap<String, Int>
        }
        lineNum.element++
    }
}
