package mx.lannolin.metro.route

import android.content.Context
import java.io.File
import kotlinx.coroutines.runBlocking
import mx.lannolin.metro.data.db.RTWWDatabase
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.db.entities.AgencyAppConfig
import mx.lannolin.metro.data.db.entities.FareAttribute
import mx.lannolin.metro.data.db.entities.Route
import mx.lannolin.metro.data.db.entities.Stop
import mx.lannolin.metro.data.db.entities.StopTimes
import mx.lannolin.metro.data.db.entities.Transfer
import mx.lannolin.metro.data.db.entities.Trip
import mx.lannolin.metro.data.rest.backend.IssueDataResponse
import mx.lannolin.metro.data.rest.backend.IssueResponse
import mx.lannolin.metro.domain.repositories.AgencyAppConfigRepository
import mx.lannolin.metro.domain.repositories.AgencyRepository
import mx.lannolin.metro.domain.repositories.FareAttributesRepository
import mx.lannolin.metro.domain.repositories.RouteRepository
import mx.lannolin.metro.domain.repositories.StopTimesRepository
import mx.lannolin.metro.domain.repositories.StopsRepository
import mx.lannolin.metro.domain.repositories.TransfersRepository
import mx.lannolin.metro.domain.repositories.TripRepository
import mx.lannolin.metro.domain.repositories.api.IssuesRepository
import mx.lannolin.metro.domain.usecases.unzip.Region

/**
 * The shipped GTFS text (src/main/rawzip) stored through the repositories, until the app's loader
 * is in the build; the issues the planner reads, set in the repository's shared cache.
 */
object RouteTestData {

    private fun rows(file: String): List<Map<String, String>> {
        val lines = File("src/main/rawzip/$file").readLines().filter { it.isNotBlank() }
        val header = lines.first().split(",")
        return lines.drop(1).map { line -> header.zip(line.split(",")).toMap() }
    }

    fun load(context: Context) = runBlocking {
        val region = Region.CDMX
        rows("cdmx_gtfs/agency.txt").forEach {
            AgencyRepository(context).insert(Agency(agencyId = it.getValue("agency_id"), name = it.getValue("agency_name")))
        }
        AgencyAppConfigRepository(context).insert(rows("cdmx_gtfs/agency_app_config.txt").map {
            AgencyAppConfig(agencyId = it.getValue("agency_id"), linesMenu = it.getValue("lines_menu"),
                agencySpeed = it.getValue("agency_speed").toDouble(), searchRouteSelected = it.getValue("search_route_selected"),
                mainOrder = it.getValue("main_order").toInt(), shortName = it.getValue("short_name"))
        })
        FareAttributesRepository(context).insert(rows("cdmx_gtfs/fare_attributes.txt").map {
            FareAttribute(fareId = it.getValue("fare_id"), price = it.getValue("price").toDouble(),
                currencyType = it.getValue("currency_type"), paymentMethod = it.getValue("payment_method"),
                transfers = it.getValue("transfers"), agencyId = it.getValue("agency_id"), transferDuration = "")
        })
        RouteRepository(context, region).insert(rows("cdmx_gtfs/routes.txt").map {
            Route(agencyId = it.getValue("agency_id"), shortName = it.getValue("route_short_name"),
                longName = it.getValue("route_long_name"), desc = "", type = it.getValue("route_type"), url = "",
                color = it.getValue("route_color"), textColor = it.getValue("route_text_color"), routeId = it.getValue("route_id"))
        })
        TripRepository(context, region).insert(rows("cdmx_gtfs/trips.txt").map {
            Trip(routeId = it.getValue("route_id"), serviceId = it.getValue("service_id"), shortName = it.getValue("trip_short_name"),
                headSign = it.getValue("trip_headsign"), directionId = it.getValue("direction_id"), blockId = "",
                shapeId = it.getValue("shape_id"), wheelchairAccessible = 0, tripId = it.getValue("trip_id"))
        })
        StopsRepository(context).insert(rows("cdmx_gtfs/stops.txt").map {
            Stop(stopId = it.getValue("stop_id"), code = "", name = it.getValue("stop_name"), desc = "",
                lat = it.getValue("stop_lat"), lon = it.getValue("stop_lon"), zoneId = "", url = "",
                locationType = it.getValue("location_type").toInt(), parentStation = "",
                wheelchairBoarding = it.getValue("wheelchair_boarding").toInt(), searchableText = it.getValue("stop_name"))
        })
        StopTimesRepository(context, region).insert(rows("cdmx_gtfs/stop_times.txt").map {
            StopTimes(tripId = it.getValue("trip_id"), sequence = it.getValue("stop_sequence").toInt(),
                stopId = it.getValue("stop_id"), arrivalTime = it.getValue("arrival_time"),
                departureTime = it.getValue("departure_time"), stopHeadsign = "", pickupType = "", dropOffType = "",
                shapeDistTraveled = "")
        })
        TransfersRepository(context).insert(rows("cdmx_gtfs_extensions/atransfers_extensions.txt").map {
            Transfer(stopOrigin = it.getValue("stop_origin"), originAgency = it.getValue("agency_origin"),
                stopDestination = it.getValue("stop_destination"), destinationAgency = it.getValue("agency_destination"))
        })
    }

    /** Robolectric gives each test new files, while the database keeps one instance per process. */
    fun reset() {
        val field = RTWWDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as RTWWDatabase?)?.close()
        field.set(null, null)
        feedIssues(null)
    }

    /** null empties the cache, so the next read asks the backend. */
    fun feedIssues(issues: List<IssueResponse>?) {
        IssuesRepository::class.java.getDeclaredField("_cache").apply { isAccessible = true }
            .set(null, issues?.let { IssueDataResponse(it.toMutableList()) })
    }

    fun issue(name: String, route: String, state: String) =
        IssueResponse(uuid = name, up = 1, state = state, route = route, name = name, down = 0, agency = "METRO")
}
