package mx.lannolin.metro.domain.usecases.routes

import android.content.Context
import android.location.Location
import java.io.FileNotFoundException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.io.WriteAbortedException
import kotlin.math.min
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.entities.AgencyAppConfig
import mx.lannolin.metro.data.db.entities.FareAttribute
import mx.lannolin.metro.data.db.entities.Transfer
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.entities.Trip
import mx.lannolin.metro.domain.extensions.entities.isUnavailable
import mx.lannolin.metro.domain.extensions.entities.name
import mx.lannolin.metro.domain.repositories.AgencyAppConfigRepository
import mx.lannolin.metro.domain.repositories.FareAttributesRepository
import mx.lannolin.metro.domain.repositories.FareRulesRepository
import mx.lannolin.metro.domain.repositories.RouteRepository
import mx.lannolin.metro.domain.repositories.StopTimesRepository
import mx.lannolin.metro.domain.repositories.TransfersRepository
import mx.lannolin.metro.domain.repositories.TripRepository
import mx.lannolin.metro.domain.usecases.issues.IssuesImpl
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.domain.utils.Utils
import mx.lannolin.metro.ui.route.model.HeaderRowSearchPath
import mx.lannolin.metro.ui.route.model.ItemRowSearchPath
import mx.lannolin.metro.ui.route.model.PreTransferRowSearchPath
import mx.lannolin.metro.ui.route.model.RowSearchPath
import mx.lannolin.metro.ui.route.model.TailRowSearchPath
import mx.lannolin.metro.ui.route.model.TransferRowSearchPath

/**
 * Builds a stop graph for one region version, navigation mode and agency set, caches it in private
 * files, and runs the shortest-path search on it before and after adding edges for unavailable
 * stations.
 */
class FindShorterPathImpl(
        private val context: Context,
        private val region: Region,
) {

    private val stopsRepository: StopTimesRepository by lazy {
        StopTimesRepository(
                context,
                region
        )
    }
    private val transfersRepository: TransfersRepository by lazy { TransfersRepository(context) }
    private val routeRepository: RouteRepository by lazy { RouteRepository(context, region) }
    private val tripRepository: TripRepository by lazy { TripRepository(context, region) }
    private val issuesRepository: IssuesImpl by lazy { IssuesImpl() }

    /**
     * Fare state shared by parseData and getFare on this instance. It persists between getFare
     * calls within one parseData run and is cleared at its end.
     */
    var fareOrigin: Station? = null
    var fareDestination: Station? = null
    var travelsWithoutPrice: Int = 0

    /**
     * Represents the result of a route finding operation.
     *
     * @property routes The list of rows in the search path, representing the stations and transfers along the route.
     * @property isQuickest Whether the route changed after applying the reported issues.
     */
    data class RouteResult(
            val routes: List<RowSearchPath>,
            val isQuickest: Boolean
    ) : Serializable

    companion object {
        internal val TAG = "FindShorterPathImpl"

        // Weights of the graph edges.
        private const val TRANSFER_SAME_AGENCY = 3
        private const val TRANSFER_OTHER_AGENCIES = 6
        private const val NEXT_WEIGTH = 1


        /**
         * Represents the different navigation modes for route calculation.
         *
         * @property text The string resource for the navigation mode.
         * @property transfersWeight The weight applied to transfers in the navigation algorithm.
         * @property priceWeight The weight applied to ticket prices in the navigation algorithm.
         */
        enum class NavigationMode(
                val text: Int,
                val transfersWeight: Int,
                val priceWeight: Int
        ) {
            STANDAR(R.string.route_mode_standar, 0, 0),
            /**
             * transfersWeight is added to every transfer edge. LESS_TRANSFERS gives 3 + 50 = 53
             * per transfer against 3 in STANDAR, so paths with fewer transfers win.
             */
            LESS_TRANSFERS(R.string.route_mode_less_transfers, 50, 0),
            LESS_PRICE(R.string.route_mode_less_price, 0, 100)
        }
    }

    /**
     * Calculates the shortest route between two stations using Dijkstra's algorithm.
     *
     * @param origin The origin station of the route.
     * @param destination The destination station of the route.
     * @param agencies The list of agency IDs to include in the route calculation.
     * @param mode The navigation mode to use for route calculation.
     * @param region The region to use for route calculation.
     * @return A [RouteResult] object containing the list of rows in the search path and whether the route changed after applying the reported issues.
     */
    suspend fun findRoute(
            origin: Station,
            destination: Station,
            agencies: List<String>,
            mode: NavigationMode,
            region: Region
    ): RouteResult {
        val start = System.currentTimeMillis()
        RTWWLog.d(TAG, "FindRoute started")
        // Agencies are sorted, so the same set in any order maps to one cache file. For example,
        // version 3, STANDAR and [MET, MB] give "3|STANDAR|MB|MET_stations.obj".
        val stationsGraphFile = "${region.version}|${mode.name}|${
            agencies.sorted()
                    .joinToString("|")
        }_stations.obj"
        val graphFile = "${region.version}|${mode.name}|${agencies.sorted().joinToString("|")}_graph.obj"
        val stations = createStations(stationsGraphFile, agencies)
        val g = createGraph(graphFile, stations, mode, agencies)
        // This first search runs before the issue edges exist. Its result is compared with the
        // second search to set isQuickest.
        val rawResult = g.encontrarRutaMinimaDijkstra(origin.stopId, destination.stopId)
        val issuesResponses = issuesRepository.issues(region, context)
        val unavailableIssue =
                issuesResponses?.filter { it.isUnavailable() }
        val qualifiedIssues = mutableListOf<Station?>()
        // A null issue list adds no edges. Lookups that find no station add null, which is dropped
        // below.
        unavailableIssue?.forEach { issue ->
            val station = stopsRepository.findStation(
                    issue.name,
                    issue.agency,
                    issue.route
            )
            qualifiedIssues.add(station)
        }
        // Sorting by numeric sequence puts stations with a non-numeric sequence first, because
        // null sorts lowest. Grouping by agency and route keeps sequence comparison within one
        // line.
        val grouped = qualifiedIssues
                .filterNotNull()
                .sortedBy { it.sequence.toIntOrNull() }
                .groupBy { "${it.agencyId}|${it.routeShortName}" }
        var previous: Station? = null
        grouped.forEach { (key, value) ->
            print("$key : $value")
            // Adjacency is checked only inside a group, so the previous station is cleared for
            // each line.
            previous = null
            value.forEach station@{ station ->
                if (station == null) {
                    return@station
                }
                val seq1 = station.sequence.toIntOrNull()
                val seq2 = previous?.sequence?.toIntOrNull()
                if (seq1 != null && seq2 != null) {
                    // Two reported stations whose sequences differ by exactly one, such as 4 and
                    // 5, get a weight 0 edge. Sequences 4 and 6 get none.
                    if (seq1 + 1 == seq2 || seq1 - 1 == seq2) {
                        g.agregarRuta(previous?.stopId, station.stopId, 0)
                    }
                }
                if (previous != null) {
                    if (station.agencyId != previous?.agencyId) {
                        previous = null
                        return@station
                    } else {
                        if (station.routeShortName != previous?.routeShortName) {
                            previous = null
                            return@station
                        }
                    }
                }
                previous = station
            }
        }

        // The issue edges are added after createGraph has written its cache file, so they are
        // never stored and are rebuilt on every call.
        val result = g.encontrarRutaMinimaDijkstra(origin.stopId, destination.stopId)
        RTWWLog.d(TAG, result)

        // The search result "Bye" yields no rows. Any other result is parsed as '+'-separated stop
        // ids.
        val parseResult = when (result) {
            "Bye" ->
                listOf()
            else -> parseResponse(result, stations)
        }

        RTWWLog.d(TAG, "FindRoute ended in ${System.currentTimeMillis() - start} milliseconds")
        // isQuickest is true only when the issue edges changed the path string.
        return RouteResult(
                parseResult,
                rawResult != result
        )
    }

    /**
     * Creates a graph representing the route stations for the selected agencies.
     *
     * @param versionGraphFile The file name for the version of the graph to create.
     * @param stops The list of stations to include in the graph.
     * @param navigationMode The navigation mode to use for the graph.
     * @param agencies The list of agencies to include in the graph.
     * @return The created graph.
     */
    private suspend fun createGraph(
            versionGraphFile: String,
            stops: List<Station>,
            navigationMode: NavigationMode,
            agencies: List<String>
    ): GraphFindShorterPath {
        // On a cache hit, mode and agencies matter only through the file name. No edges are
        // rebuilt.
        val g = deserializeGraph(versionGraphFile)

        if (g != null) {
            RTWWLog.d(TAG, "Getting graph cache configuration......")
            return g
        }

        RTWWLog.d(TAG, "Creating new graph configuration......")
        val allStations = StringBuilder()
        stops.forEach { allStations.append("${it.stopId},") }

        // Builds "A,B" from stops A and B by dropping the trailing comma. An empty stop list makes
        // the substring end at -1 and throws.
        val graph = GraphFindShorterPath(allStations.substring(0, allStations.toString().length - 1))

        loadTransfers(graph, navigationMode)

        agencies.forEach { agency -> loadLinearStations(agency, graph) }

        // The cache is written once, after transfer and linear edges are both in place.
        serializeGraph(versionGraphFile, graph)

        return graph
    }

    /**
     * Serializes the graph to a private file with the given name.
     *
     * @param versionGraphFile The name of the file to save the serialized graph to.
     * @param graph The graph to be serialized.
     */
    private fun serializeGraph(versionGraphFile: String, graph: GraphFindShorterPath) {
        // MODE_PRIVATE replaces any existing file with this name.
        val fos = context.openFileOutput(versionGraphFile, Context.MODE_PRIVATE)
        val oos = ObjectOutputStream(fos)
        oos.writeObject(graph)
        oos.close()
        fos.close()
    }

    /**
     * Reads a serialized `GraphFindShorterPath` object from the file with the specified name.
     * If the file cannot be found or the object cannot be read, a warning is logged and null is returned.
     *
     * @param versionGraphFile the name of the file to read the serialized object from
     * @return the `GraphFindShorterPath` object read from the file, or null
     */
    private fun deserializeGraph(versionGraphFile: String): GraphFindShorterPath? =
            try {
                // A failed cast or a corrupt stream falls into the generic catch. Any failure
                // returns null, so the caller rebuilds; the streams are closed either way.
                context.openFileInput(versionGraphFile).use { fis ->
                    ObjectInputStream(fis).use { ois -> ois.readObject() as GraphFindShorterPath }
                }
            } catch (e: FileNotFoundException) {
                RTWWLog.w(TAG, "No se puede obtener el archivo grafo en cache se generara uno nuevo")
                null
            } catch (e: WriteAbortedException) {
                RTWWLog.w(TAG, "Ocurrio un error al guardar grafo  la seriaizaci\u00f3n .")
                null
            } catch (e: Exception) {
                RTWWLog.w(TAG, "Ocurrio un error generico al guardar grafo  la seriaizaci\u00f3n . ${e.message}")
                null
            }

    /**
     * Creates a list of stations from the provided agency ids, either by loading them from a file or by retrieving them from the stops repository.
     * If the list of stations is successfully created, it is then serialized to the provided file name.
     * @param stationsGraphFile The file name to serialize the list of stations to.
     * @param agencies The list of agency ids to retrieve the stops for.
     * @return The list of stations created.
     */
    private suspend fun createStations(
            stationsGraphFile: String,
            agencies: List<String>
    ): List<Station> {
        val stations = deserializeStations(stationsGraphFile)
        if (stations != null) {
            RTWWLog.d(TAG, "Getting stations cache configuration......")
            return stations
        }
        RTWWLog.d(TAG, "Creating new stations configuration......")
        val result = mutableListOf<Station>()
        agencies.forEach { agency ->
            val response = stopsRepository.getAgencyStops(agency, region)
            result.addAll(response)
        }
        // An empty result is cached too. From then on it comes back as a non-null empty list and
        // is not rebuilt.
        serializeStations(stationsGraphFile, result)
        return result
    }

    /**
     * Serializes a list of [Station] objects to a file with the specified name.
     *
     * @param versionGraphFile The name of the file to save the serialized data to.
     * @param stations The list of [Station] objects to be serialized.
     */
    private fun serializeStations(versionGraphFile: String, stations: List<Station>) {
        val fos = context.openFileOutput(versionGraphFile, Context.MODE_PRIVATE)
        val oos = ObjectOutputStream(fos)
        oos.writeObject(stations)
        oos.close()
        fos.close()
    }

    /**
     * Deserializes a list of [Station] objects from a file with the specified name.
     *
     * @param stationsGraphFile The name of the file containing the serialized data.
     * @return The deserialized list of [Station] objects, or null if the file was not found or could not be read.
     */
    private fun deserializeStations(stationsGraphFile: String): List<Station>? =
            try {
                context.openFileInput(stationsGraphFile).use { fis ->
                    ObjectInputStream(fis).use { ois -> ois.readObject() as List<Station> }
                }
            } catch (e: FileNotFoundException) {
                RTWWLog.w(TAG, "No se puede obtener el archivo de estaciones en cache se generara uno nuevo")
                null
            } catch (e: WriteAbortedException) {
                RTWWLog.w(TAG, "Ocurrio un error al guardar de estaciones  la seriaizaci\u00f3n .")
                null
            } catch (e: Exception) {
                RTWWLog.w(TAG, "Ocurrio un error generico al guardar de estaciones  la seriaizaci\u00f3n . ${e.message}")
                null
            }

    /**
     * This function parses a string response from a search result and a list of stations
     * to return a list of row search paths that represent the search path. It also handles any necessary transfer operations
     * between stations.
     *
     * @param response A string representation of the search result.
     * @param dataset A list of stations.
     * @return A list of row search paths that represent the search path.
     */
    private fun parseResponse(
            response: String,
            dataset: List<Station>
    ): List<RowSearchPath> {
        var transfers = false
        val result = mutableListOf<RowSearchPath>()
        val hash = dataset.associateBy { it.stopId }
        // Drops the last character, then splits. For example, "A+B+C+" gives [A, B, C]. An empty
        // response throws.
        val values = response.substring(0, response.length - 1).split("+")
        values.forEachIndexed { index, value ->
            val nextId = if ((index + 1) <= values.indices.last) values[index + 1] else null
            val s1 = hash[value]
            if (s1 != null) {
                val s2 = if (nextId != null) hash[nextId] else null
                // When the next stop is on another agency or route, only transfer rows are emitted
                // for this stop. The flag then lets the next stop's item row compute a direction.
                if (s2 != null && (s1.agencyId != s2.agencyId || s1.routeShortName != s2.routeShortName)
                ) {
                    result.add(PreTransferRowSearchPath(s1))
                    result.add(TransferRowSearchPath(s1, s2))
                    transfers = true
                    return@forEachIndexed
                }


                // A path starting with a transfer gets no header row. Ids missing from the dataset
                // are skipped and leave the transfer flag unchanged.
                if (index == 0) {
                    val direction = direction(s1, s2)
                    result.add(HeaderRowSearchPath(s1, direction))
                } else if (index == values.size - 1) {
                    result.add(TailRowSearchPath(s1))
                } else {
                    //Content
                    val direction = direction(s1, if (transfers) s2 else null)
                    result.add(ItemRowSearchPath(s1, direction))
                }
                transfers = false
            }
        }
        return result
    }

    /**
     * Returns a string representing the direction of a train transfer from one station to another.
     *
     * @param s1 The origin station.
     * @param s2 The destination station.
     * @return A string representing the direction of the transfer.
     */
    private fun direction(s1: Station?, s2: Station?): String {
        RTWWLog.d(TAG, "Lookup direction.")
        var result = ""
        if (s1 == null) return ""
        if (s2 == null) return ""

        val s1Sec = s1.sequence.toIntOrNull()
        val s2Sec = s2.sequence.toIntOrNull()
        RTWWLog.d(TAG, "s1 $s1")
        RTWWLog.d(TAG, "s2 $s2")
        // A direction is given only when both sequences are numeric and both stops share a trip. A
        // falling sequence (5 then 3) names the trip's first stop, and a rising one names its
        // last. An empty stop list for the trip throws. runBlocking blocks the calling thread.
        if (s1Sec != null && s2Sec != null && s1.tripId == s2.tripId) {
            runBlocking {
                val trip = tripRepository.getByTripId(s1.tripId)
                val stations = stopsRepository.getByTripId(s1.tripId)
                RTWWLog.d(TAG, "Trip $trip - Stations: $stations")
                result = when {
                    s1Sec > s2Sec -> String.format(
                            context.getString(R.string.route_find_route_transfer_direction),
                            stations.first().name()
                    )
                    s1Sec < s2Sec -> String.format(
                            context.getString(R.string.route_find_route_transfer_direction),
                            stations.last().name()
                    )
                    else -> ""
                }
            }
        }
        return result
    }

    /**
     * Loads the linear stations for the given agency ID asynchronously and populates the given graph.
     * @param agencyID The ID of the agency for which to load the stations.
     * @param g The graph to populate with the loaded stations.
     */
    private suspend fun loadLinearStations(agencyID: String, g: GraphFindShorterPath) {
        val jobs = mutableListOf<Deferred<Unit>>()
        val routes = routeRepository.get(agencyID)
        val before = System.currentTimeMillis()
        routes.forEach { route ->
            val trips = tripRepository.getByRouteId(route.routeId)
            // Trips with an equal stations value add the same edges, so only the first of each
            // group is kept.
            val trisFiltered = trips.groupBy { trip -> trip.stations }.map { it.value.first() }

            RTWWLog.d(TAG, "Trips group $trisFiltered")
            trisFiltered.forEach { trip ->
                val job: Deferred<Unit> = tripsToGraph(trip, g)
                jobs.add(job)
                // async coroutines start immediately by default, so start() here has no effect.
                job.start()
            }
        }
        // Measured before awaiting, so this covers scheduling only, not edge insertion.
        val total = System.currentTimeMillis() - before
        // Blocks the current thread until every trip job has finished adding edges.
        runBlocking {
            jobs.awaitAll()
        }
        RTWWLog.d(TAG, "Thread = ${Thread.currentThread().name} finished, method =  loadLinearStations in $total milliseconds")
    }

    /**
     * Converts trips to graph by adding edges between consecutive stops of the trip.
     *
     * @param trip The trip object to process.
     * @param g The graph object to which edges will be added.
     * @return The deferred job object.
     */
    private fun tripsToGraph(trip: Trip, g: GraphFindShorterPath): Deferred<Unit> =
            GlobalScope.async {
                RTWWLog.d(TAG, "Thread started = ${Thread.currentThread().name}, method = tripsToGraph")
                val stops = stopsRepository.getByTripId(trip.tripId)
                // Each stop is linked to the next with weight 1. The job ends on reaching the last
                // stop.
                stops.forEachIndexed { index, stop ->
                    val limit = (index + 1) < stops.size
                    if (!limit) {
                        RTWWLog.d(TAG, "$trip Reached the limit of the array")
                        return@async
                    }

                    val current = stops[index]
                    val next = stops[index + 1]
                    // Only the current stop's agency is checked, so a non-TER stop followed by a
                    // TER stop is still linked.
                    if (stop.agencyId == "TER") {
                        // Stations of the TER agency are not linked
                        return@forEachIndexed
                    }

                    g.agregarRuta(
                            current.stopId,
                            next.stopId,
                            NEXT_WEIGTH
                    )
                }
                RTWWLog.d(TAG, "Thread ended Thread = ${Thread.currentThread().name}, method = tripsToGraph")
            }

    private suspend fun loadTransfers(g: GraphFindShorterPath, navigationMode: NavigationMode) {
        RTWWLog.d(TAG, "starting loadTransfers")
        val total = System.currentTimeMillis()
        var allTransfers = transfersRepository.getAll().toMutableList()

        RTWWLog.d(TAG, "transfer size = ${allTransfers.size} in ${(System.currentTimeMillis() - total) / 1000} seconds")
        var count = 0 // allTransfers quantity

        //[allTransfers.size] / [Utils.availableCores]   to create a chunk for each thread
        val chunk = (allTransfers.size / Utils.availableCores()).coerceAtLeast(1)
        val jobs = mutableListOf<Deferred<Unit>>()
        val before = System.currentTimeMillis()
        while (allTransfers.isNotEmpty()) {
            val size = min(chunk, allTransfers.size)
            // subList returns views over the list built above, which is not modified after this
            // point.
            val transferRange = allTransfers.subList(0, size)
            val job = transfersToGraph(transferRange, g, navigationMode)
            jobs.add(job)
            job.start()

            allTransfers = allTransfers.subList(size, allTransfers.size)
            count += size
        }
        jobs.forEach { it.await() }
        val after = System.currentTimeMillis() - before
        RTWWLog.d(TAG, "finish loadTransfers in $after milliseconds")
        RTWWLog.d(TAG, "finish loadTransfers in ${(System.currentTimeMillis() - total) / 1000} seconds")
    }

    private fun transfersToGraph(
            transfers: List<Transfer>,
            g: GraphFindShorterPath,
            navigationMode: NavigationMode
    ): Deferred<Unit> =
            GlobalScope.async {
                transfersToGraph(navigationMode, transfers, g)
            }

    /**
     * Parses a list of RowSearchPath objects to calculate the total time and price for the route.
     *
     * @param stations The list of RowSearchPath objects to parse.
     * @param context The context to use for localization and database access.
     * @return A pair containing the total time and total price for the route.
     */
    suspend fun parseData(
            stations: List<RowSearchPath>,
            context: Context
    ): Pair<String, String> {
        val repository = AgencyAppConfigRepository(context)
        val repositoryFare = FareAttributesRepository(context)
        val appConfig = repository.getAll()
        val fareAttributes = repositoryFare.getAll()

        var timeResult = 0.0
        var priceResult = 0.0
        var priceWithoutFree = 0


        val agenciesRulesMap = appConfig.groupBy { it.agencyId }
        val faresMap = fareAttributes.groupBy { it.agencyId }

        // Accumulates time in seconds per row. Fares are charged on first boarding, on the last
        // row when a fare pair is pending, and when the agency changes.
        stations.forEachIndexed { index, station ->
            val limit = (index + 1) <= stations.indices.last
            val next = if (!limit) null else stations[index + 1]

            if (next == null || station.station().agencyId == next.station().agencyId && station.station().routeShortName == next.station().routeShortName) {
                val isLast = index == stations.size - 1
                // The last row adds 15 seconds. It charges a fare only if an origin without a flat
                // price is waiting for its destination.
                if (isLast) {
                    timeResult += 15
                    if (fareOrigin != null) {
                        val fare = getFare(faresMap, station, context)
                        priceWithoutFree = fare.first
                        priceResult += fare.second
                    }
                } else {
                    // Rows after the first on the same agency add travel time only. The first row
                    // also pays the boarding fare.
                    if (index != 0 && (next == null || station.station().agencyId == next.station().agencyId)) {
                        timeResult += calculateTimeToTravel(
                                agenciesRulesMap,
                                station,
                                next,
                                timeResult
                        )
                    } else {
                        val fare = getFare(faresMap, station, context)
                        priceWithoutFree = fare.first
                        priceResult += fare.second
                        timeResult += calculateTimeToTravel(
                                agenciesRulesMap,
                                station,
                                next,
                                timeResult
                        )
                    }
                }
            } else {
                // A line change adds 60 seconds. A fare is charged only when the agency changes,
                // using the next row's agency.
                if (station.station().agencyId != next.station().agencyId) {
                    val fare = getFare(faresMap, next, context)
                    // travelsWithoutPrice only grows within a run, so the last value written here
                    // is the total.
                    priceWithoutFree = fare.first
                    priceResult += fare.second
                }

                timeResult += 60
            }

        }
        // Reset the fare state
        fareOrigin = null
        // Without this reset, a later call on this instance would resume a half-resolved fare
        // pair.
        fareDestination = null
        travelsWithoutPrice = 0

        // The notice appears only when at least one origin and destination pair had no price.
        val priceWithoutFreeText = if (priceWithoutFree > 0) {
            String.format(
                    context.getString(R.string.route_find_route_travels_without_price),
                    priceWithoutFree
            )
        } else {
            ""
        }

        // The currency comes from the first fare attribute. With none, the string template prints
        // "null".
        val currency = fareAttributes.firstOrNull()?.currencyType
        return Pair(Utils.timeToHumanReadable(timeResult.toLong(), context), "$priceResult $currency $priceWithoutFreeText")
    }

    /**
     * Calculates the time in seconds it takes to travel between two stations.
     * @param agenciesMap A map of agency rules, keyed by agency ID.
     * @param station The origin station.
     * @param nextStation The destination station.
     * @param timeInSeconds The time accumulated so far.
     * @return The time in seconds it takes to travel between the stations.
     */
    private fun calculateTimeToTravel(
            agenciesMap: Map<String, List<AgencyAppConfig>>,
            station: RowSearchPath,
            nextStation: RowSearchPath?,
            timeInSeconds: Double
    ): Double {
        val agency = agenciesMap[station.station().agencyId]?.firstOrNull()

        val timeResult = if (agency != null && nextStation != null) {
            val origin = Location("origin")
            origin.latitude = station.station().lat
            origin.longitude = station.station().lon

            val destination = Location("destination")
            destination.latitude = nextStation.station().lat
            destination.longitude = nextStation.station().lon

            val distanceMeters = origin.distanceTo(destination)
            // Travel time is distance divided by agencySpeed plus 15 seconds. For example, 1200 m
            // at speed 10 gives 120 + 15 = 135.
            distanceMeters / agency.agencySpeed + 15
        } else {
            0.0
        }
        return timeResult
    }

    /**
     * Calculates the fare for a given route step.
     *
     * @param nextStation The route step for which the fare is being calculated.
     * @param context The application context.
     * @return A pair containing the number of travels without price and the fare for the given route step.
     */
    private fun getFare(
            agenciesFares: Map<String, List<FareAttribute>>,
            nextStation: RowSearchPath?,
            context: Context
    ): Pair<Int, Double> {
        val result: Pair<Int, Double>
        val originFare = agenciesFares[nextStation?.station()?.agencyId]
        val price = originFare?.firstOrNull()?.price
        // With no flat price, the first call records the origin and charges 0. The second records
        // the destination and prices the pair from the fare rules. Further calls charge 0 until
        // parseData resets the state.
        if (price == null) {
            if (fareOrigin == null) {
                fareOrigin = nextStation?.station()
                result = Pair(travelsWithoutPrice, 0.0)
            } else if (fareDestination == null) {
                var originalPrice = 0.0
                fareDestination = nextStation?.station()
                val fareRuleRepository = FareRulesRepository(context)
                val repositoryFare = FareAttributesRepository(context)
                val originId = fareOrigin?.stopId ?: ""
                val destinationId = fareDestination?.stopId ?: ""
                // Blocks the calling thread while the fare rule and its price are read.
                result = runBlocking {
                    val fareRule = fareRuleRepository.get(originId, destinationId)
                    val fare = repositoryFare.getAll().firstOrNull { it.fareId == fareRule?.fareId }
                    val farePrice = fare?.price
                    if (farePrice != null) {
                        originalPrice = farePrice
                    } else {
                        // Counted once per pair with no rule or no price. The pair is charged 0.
                        travelsWithoutPrice++
                    }
                    Pair(travelsWithoutPrice, originalPrice)
                }
            } else {
                result = Pair(travelsWithoutPrice, 0.0)
            }
        } else {
            // Agencies with a flat price charge the first listed fare on each call.
            result = Pair(travelsWithoutPrice, price)
        }
        return result
    }
}
