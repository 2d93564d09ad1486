/*
 * Wraps the stop-times DAO of the app's Room database and turns its stop rows into Station objects
 * through StationFactory, tagged with a Region. Each query method calls the DAO and then maps the
 * rows. getNearest and getAgencyStops also post-process the rows: one ranks stops by distance from
 * a point, the other merges route labels for stops that share coordinates. Some methods take a
 * Region argument, while others use the one given to the constructor.
 */
package mx.lannolin.metro.domain.repositories

import android.content.Context
import android.location.Location
import android.os.Build
import android.util.Log
import java.util.Locale
import java.util.Vector
import kotlin.math.min
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import mx.lannolin.metro.data.db.RTWWDatabase
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.db.entities.StopTimes
import mx.lannolin.metro.data.db.models.FullStopsInfo
import mx.lannolin.metro.device.adapters.LatLng
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.entities.factories.StationFactory
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.domain.utils.Utils
import org.apache.commons.lang3.StringUtils

class StopTimesRepository(private val context: Context, val region: Region) {
    companion object {
        private const val TAG = "StopTimesRepository"
    }

    /**
     * The DAO is fetched once per repository instance and is shared by every query below.
     */
    private val dao = RTWWDatabase.getDatabase(context).stopTimesDAO()

    fun findAllFullDataStation() = dao.findAllFullDataStation()
    /**
     * A null result from the DAO is not possible here because toMutableList always returns a list,
     * but fastConvert still returns an empty Vector for null.
     */
    suspend fun findSearchAllFullDataStation(): List<Station> = fastConvert(dao.findSearchAllFullDataStation().toMutableList())

    suspend fun findAllStations() = dao.findAllFullDataStation().map { item -> StationFactory.create(item, region) }

    suspend fun getNearest(agencyId: String, location: LatLng, region: Region): List<Station> {
        val items = dao.getAgencyStops(agencyId).map { StationFactory.create(it, region) }
        val origin = Location("origin").apply {
            latitude = location.latitude
            longitude = location.longitude
        }
        val data = calculateDistance(items, origin)
        // Takes the 20 closest stations, or all of them if there are fewer. For example, 35 stops
        // give 20 and 7 stops give 7.
        return data.sortedBy { it.distance }.subList(0, min(20, data.size))
    }

    private fun calculateDistance(data: List<Station>, origin: Location): List<Station> {
        // From API 24 on, distances are computed on a parallel stream. Each worker writes only the
        // distance of its own station, and the same list is returned, now mutated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data.parallelStream().forEach { station ->
                station.distance = origin.distanceTo(Location("destination").apply {
                    latitude = station.lat.toDouble()
                    longitude = station.lon.toDouble()
                }).toDouble()
            }
        } else {
            data.forEach { station ->
                station.distance = origin.distanceTo(Location("destination").apply {
                    latitude = station.lat.toDouble()
                    longitude = station.lon.toDouble()
                }).toDouble()
            }
        }
        return data
    }

    suspend fun findStation(query: String, agencies: List<Agency?>? = null, region: Region): List<Station> {
        // Normalizes the query before the LIKE match. For example, "Bellas Artes" becomes
        // "bellasartes", and then the pattern "%bellasartes%".
        val items = StringUtils.stripAccents(query.toLowerCase())
            .replace(" ", "")
            .replace("-", "")
            .replace(".", "")
            .replace("/", "").let {
                // A null agencies list means no agency filter. Null entries are dropped, so a
                // non-null list always takes the filtered query, even when every entry is null.
                val agencyIds = agencies?.mapNotNull { agency -> agency?.agencyId }
                if (agencyIds != null) {
                    dao.findStation("%$it%", agencyIds)
                } else {
                    dao.findStation("%$it%")
                }
            }
            .map { StationFactory.create(it, region) }
            .sortedBy { it.stopName }
        return items
    }

    suspend fun getStations(region: Region): List<Station> = dao.getStations().map { StationFactory.create(it, region) }.sortedBy { it.stopName }

    /**
     * Unlike the other findStation, this overload upper-cases the agency in the US locale and uses
     * the constructor's region. It returns null when no row matches.
     */
    suspend fun findStation(station: String, agency: String, route: String): Station? = dao.findStationBy("%$station%", route, agency.uppercase(Locale.US))?.let { StationFactory.create(it, region) }

    suspend fun findFullDataStationById(stopId: String) = dao.findFullDataStationById(stopId)?.let { StationFactory.create(it, region) }

    suspend fun getByTripId(tripId: String) = dao.getFullStopsInfoByTripId(tripId).map { StationFactory.create(it, region) }

    suspend fun getAgencyStops(agencyId: String, region: Region): List<Station> {
        val stops = dao.getAgencyStops(agencyId)
        var items = stops.toMutableList()
        // Stops sharing the same coordinates get the short names and colors of all their routes
        stops.groupBy { "${it.lat},${it.lon}" }
            .filter { it.value.size > 1 }
            .forEach { (key, value) ->
                val routes = value.map { Pair(it.routeShortName, it.routeColor) }
                val changed = items.map { item ->
                    if ("${item.lat},${item.lon}" == key) {
                        item.copy(
                            routeShortName = routes.joinToString("/") { it.first },
                            routeColor = routes.joinToString(",") { it.second }
                        )
                    } else {
                        item
                    }
                }
                // Each group rebuilds items from the previous pass, so the changes from all
                // coordinate groups add up.
                items = changed.toMutableList()
            }
        return items.map { item ->
            StationFactory.create(item, region)
        }
    }

    suspend fun getByTripsId(tripsId: List<String>): Map<String, List<Station>> {
        // Runs one DAO query per trip, one after another. Duplicate trip ids collapse into a
        // single map key.
        return tripsId.associateWith { tripId ->
            dao.getFullStopsInfoByTripId(tripId).map { StationFactory.create(it, region) }
        }
    }

    private suspend fun fastConvert(data: MutableList<FullStopsInfo>?): Vector<Station> {
        val list = Vector<Station>()
        if (data == null) return list
        // Chunk size is the row count divided by the number of cores. For example, 10 rows on 4
        // cores give 2, which makes five chunks. Three rows give 0, which is replaced by 1 below.
        val fragmentSize: Int = data.size / Utils.availableCores()
        val jobs = mutableListOf<Deferred<Int>>()
        var remaining: MutableList<FullStopsInfo> = data
        val init = System.currentTimeMillis()
        while (remaining.isNotEmpty()) {
            val index = if (fragmentSize == 0) 1 else fragmentSize
            // The chunks are subList views of the input list, so the input must not be modified
            // until all jobs finish.
            val part = remaining.subList(0, min(index, remaining.size))
            jobs.add(addToList(part, list))

            jobs.last().start()

            remaining = remaining.subList(min(index, remaining.size), remaining.size)
        }
        // Suspends until every chunk is converted, so the returned list is complete.
        jobs.forEach { it.await() }
        val time = System.currentTimeMillis() - init
        Log.d(TAG, "End findSearchAllFullDataStation with $time")
        return list
    }

    /**
     * Converts one chunk in a GlobalScope coroutine. Vector.add is synchronized, so chunks can
     * append concurrently. The result order follows completion order, not the input order.
     */
    private fun addToList(stations: List<FullStopsInfo>, list: Vector<Station>): Deferred<Int> {
        return GlobalScope.async {
            Log.d(TAG, "Thread started Thread = ${Thread.currentThread().name}, method = transfersToGraph")
            stations.forEach { item ->
                list.add(StationFactory.create(item, region))
            }
            Log.d(TAG, "Thread end Thread = ${Thread.currentThread().name}, method = transfersToGraph")
        }
    }

    suspend fun insert(stopTimes: StopTimes) {
        dao.insert(stopTimes)
    }

    suspend fun insert(stopTimes: List<StopTimes>) {
        dao.insert(stopTimes)
    }

    fun deleteAll() {
        dao.deleteAll()
    }
}
