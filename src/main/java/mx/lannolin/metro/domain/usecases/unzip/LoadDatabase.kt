/*
 * Loads a region's transit data files into local repositories, replacing whatever was stored
 * before. `load` opens the region's raw database stream and calls `delete` to clear old records
 * and files. It then runs `loadContents` inside `coroutineScope`, so it returns only after every
 * coroutine launched on that scope has finished, and it reports the outcome through a shared
 * `BooleanRef`. Most per-file loaders read their file line by line on the calling thread into a
 * list, then launch a coroutine on the given scope to insert that list.
 * `calculatePositionsInFile`, `safeValue` and `cleanString` turn a header line and a row into
 * field values.
 */
package mx.lannolin.metro.domain.usecases.unzip

import android.content.Context
import android.util.Log
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mx.lannolin.metro.App
import mx.lannolin.metro.data.db.entities.AgencyAppConfig
import mx.lannolin.metro.data.db.entities.FareAttribute
import mx.lannolin.metro.data.db.entities.FareRule
import mx.lannolin.metro.data.db.entities.Shape
import mx.lannolin.metro.data.db.entities.Transfer
import mx.lannolin.metro.data.db.entities.Trip
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.repositories.AgencyAppConfigRepository
import mx.lannolin.metro.domain.repositories.AgencyRepository
import mx.lannolin.metro.domain.repositories.FareAttributesRepository
import mx.lannolin.metro.domain.repositories.FareRulesRepository
import mx.lannolin.metro.domain.repositories.RouteRepository
import mx.lannolin.metro.domain.repositories.ShapesRepository
import mx.lannolin.metro.domain.repositories.StopTimesRepository
import mx.lannolin.metro.domain.repositories.StopsRepository
import mx.lannolin.metro.domain.repositories.TransfersRepository
import mx.lannolin.metro.domain.repositories.TripRepository

/**
 * `region` selects the raw data source and region-specific behavior, such as skipping transfers
 * for `Region.NYC`; `progress` is a callback taking a Double that defaults to doing nothing.
 */
class LoadDatabase(internal val region: Region, internal val progress: (Double) -> Unit = {}) {

    // Log tags, one for the class and one for each kind of data file.
    companion object {
        val TAG = "LoadDatabase"

        val TAG_AGENCIES = "Agencies"
        val TAG_ROUTES = "Routes"
        val TAG_TRIPS = "Trips"
        val TAG_STOPS = "Stops"
        val TAG_STOP_TIMES = "StopTimes"
        val TAG_TRANSFERS = "Transfers"
        val TAG_AGENCIES_CONFIG = "Agencies_config"
        val TAG_FARE_ATTRIBUTES = "Fare_Attributes"
        val TAG_FARE_RULES = "FareRules"
        val TAG_SHAPES = "Shapes"
    }

    // `runBlocking` blocks the calling thread, even when called from the suspending `load`, until
    // the repositories are cleared and the files directory is gone. The route, stop-time and trip
    // repositories here are built with `App.region`, not with the `region` property.
    fun delete(context: Context) {
        runBlocking {
            RTWWLog.d(TAG, "Eliminando los registros previos")
            val job1 = launch(Dispatchers.Default) {
                RTWWLog.d(TAG, "[${Thread.currentThread().name}] Launched coroutine")

                val agencyRepository = AgencyRepository(context)
                agencyRepository.deleteAll()

                val routeRepository = RouteRepository(context, App.region)
                routeRepository.deleteAll()

                val stopsRepository = StopsRepository(context)
                stopsRepository.deleteAll()

                val stopTimesRepository = StopTimesRepository(context, App.region)
                stopTimesRepository.deleteAll()

                val tripRepository = TripRepository(context, App.region)
                tripRepository.deleteAll()

                val transfersRepository = TransfersRepository(context)
                transfersRepository.deleteAll()

                val agencyAppConfigRepository = AgencyAppConfigRepository(context)
                agencyAppConfigRepository.deleteAll()

                val fareAttributesRepository = FareAttributesRepository(context)
                fareAttributesRepository.deleteAll()

                val fareRulesRepository = FareRulesRepository(context)
                fareRulesRepository.deleteAll()

                // `deleteRecursively` removes the app's whole internal files directory, the
                // directory itself included, and its Boolean result is ignored.
                val filesDir = context.filesDir
                filesDir.deleteRecursively()
                RTWWLog.d(TAG, "[${Thread.currentThread().name}] Finished coroutine")
            }
            RTWWLog.d(TAG, "[${Thread.currentThread().name}] Created deleted database coroutine")
            // `runBlocking` would wait for this child anyway; the explicit `join` makes the next
            // log lines run only after the deletions are done.
            job1.join()
            RTWWLog.d(TAG, "[${Thread.currentThread().name}] Finished deleted database coroutine")
            RTWWLog.d(TAG, "Termine de borrar los registros previos")
        }
    }

    suspend fun load(context: Context): Boolean {
        RTWWLog.d(TAG, "En load database")
        // The flag starts as false, so `load` returns false unless `loadContents` sets `element`
        // to true.
        val loadSuccess = Ref.BooleanRef()
        // The raw stream is obtained before `delete` runs, and the loading step consumes it
        // afterwards.
        val inputStream = region.getRawDBUri(context)
        delete(context)
        // `coroutineScope` suspends until every coroutine launched on it has finished, including
        // inserts started by loaders that receive this scope, so `loadSuccess` is read only after
        // that work ends.
        coroutineScope {
            loadContents(inputStream, context, this@LoadDatabase, loadSuccess)
        }
        return loadSuccess.element
    }

    internal fun loadAgency(scope: CoroutineScope, context: Context, file: File) {
        val count = Ref.IntRef()
        val repository = AgencyRepository(context)
        // The map is wrapped in `Ref.ObjectRef` so the line handler can read it and replace it
        // between calls; it starts empty.
        val agencyInfoMap = Ref.ObjectRef<HashMap<String, Int>>()
        agencyInfoMap.element = HashMap()
        Log.d(TAG_AGENCIES, "Iniciando la carga del archivo " + TAG_AGENCIES)
        // Unlike the list-based loaders, this handler receives the scope and the repository, so
        // any database work is left to the handler.
        file.forEachLine(
            action = ParseAgencyLine(
                count,
                this,
                agencyInfoMap,
                scope,
                repository
            )
        )
        Log.d(TAG_AGENCIES, "Termine la carga del archivo " + TAG_AGENCIES)
    }

    internal fun loadStops(scope: CoroutineScope, context: Context, file: File) {
        Log.d(TAG_STOPS, "Iniciando la carga del archivo " + TAG_STOPS)
        // `launch` returns at once, so the closing log line below runs before the stops are
        // actually stored.
        scope.launch {
            // LoadStops.kt's loader, which parses the whole file and inserts it at once
            loadStops(context, file)
        }
        Log.d(TAG_STOPS, "Termine la carga del archivo " + TAG_STOPS)
    }

    internal fun loadRoutes(scope: CoroutineScope, context: Context, file: File) {
        val count = Ref.IntRef()
        val repository = RouteRepository(context, region)
        val agencyInfoMap = Ref.ObjectRef<MutableMap<String, Int>>()
        agencyInfoMap.element = LinkedHashMap()
        Log.d(TAG_ROUTES, "Iniciando la carga del archivo " + TAG_ROUTES)
        file.forEachLine(action = LoadRoutesLineHandler(count, this, agencyInfoMap, scope, repository))
        Log.d(TAG_ROUTES, "Termine la carga del archivo " + TAG_ROUTES)
    }

    internal fun loadTrips(scope: CoroutineScope, context: Context, file: File) {
        val count = Ref.IntRef()
        val repository = TripRepository(context, region)
        val collection = ArrayList<Trip>()
        val tripInfoMap = Ref.ObjectRef<MutableMap<String, Int>>()
        tripInfoMap.element = LinkedHashMap()
        Log.d(TAG_TRIPS, "Iniciando la carga del archivo " + file.name)
        // Every line is parsed on the calling thread before any insert starts, so the whole trip
        // list is held in memory.
        file.forEachLine(action = LoadTripsLineHandler(count, this, tripInfoMap, collection))
        // The insert is launched only after `forEachLine` has returned, which guarantees the
        // collection is complete and is no longer being changed.
        scope.launch {
            insertTrips(repository, collection, file)
        }
        Log.d(TAG_TRIPS, "Termine la carga del archivo " + file.name)
    }

    internal fun loadStopTimes(scope: CoroutineScope, context: Context, file: File) {
        // Both parsing and inserting happen inside the launched coroutine, so the log line below
        // runs before the file has been read.
        scope.launch {
            loadStopTimesCoroutine(context, this@LoadDatabase, file)
        }
        Log.d(TAG_STOP_TIMES, "Terminando la carga del archivo " + TAG_STOP_TIMES)
    }

    internal fun loadTransfers(scope: CoroutineScope, context: Context, file: File) {
        // For `Region.NYC` the file is never opened, and no transfers are stored.
        if (region == Region.NYC) {
            return
        }
        val count = Ref.IntRef()
        val repository = TransfersRepository(context)
        val transfersCollection = ArrayList<Transfer>()
        val transferInfoMap = Ref.ObjectRef<MutableMap<String, Int>>()
        transferInfoMap.element = LinkedHashMap()
        Log.d(TAG_TRANSFERS, "Iniciando la carga del archivo " + TAG_TRANSFERS)
        file.forEachLine(
            action = LoadTransfersLine(
                count,
                transfersCollection,
                transferInfoMap,
                this
            )
        )
        scope.launch {
            insertTransfers(repository, transfersCollection)
        }
        Log.d(TAG_TRANSFERS, "Terminando la carga del archivo " + TAG_TRANSFERS)
    }

    internal fun loadAgencyAppConfig(scope: CoroutineScope, context: Context, file: File) {
        val count = Ref.IntRef()
        val repository = AgencyAppConfigRepository(context)
        val allData = ArrayList<AgencyAppConfig>()
        // The map type is nullable here, unlike the maps the other loaders pass to their handlers.
        val agencyAppConfigInfoFileMap = Ref.ObjectRef<Map<String, Int>?>()
        agencyAppConfigInfoFileMap.element = LinkedHashMap()
        Log.d(TAG_AGENCIES_CONFIG, "Iniciando la carga del archivo " + TAG_AGENCIES_CONFIG)
        file.forEachLine(
            action = ParseAgencyAppConfigLine(
                count,
                allData,
                agencyAppConfigInfoFileMap,
                this
            )
        )
        scope.launch {
            // A loader object is constructed and then run through its `invoke` operator by the
            // trailing `()`.
            InsertAgencyAppConfigs(allData, repository)()
        }
        Log.d(TAG_AGENCIES_CONFIG, "Terminando la carga del archivo " + TAG_AGENCIES_CONFIG)
    }

    internal fun loadFareAttributes(scope: CoroutineScope, context: Context, file: File) {
        val count = Ref.IntRef()
        val repository = FareAttributesRepository(context)
        val allData = ArrayList<FareAttribute>()
        Log.d(TAG_FARE_ATTRIBUTES, "Iniciando la carga del archivo " + TAG_FARE_ATTRIBUTES)
        // No header-position map is passed here, unlike most of the other handlers.
        file.forEachLine(action = ParseFareAttributeLine(count, allData))
        scope.launch {
            insertFareAttributes(allData, repository)
        }
        Log.d(TAG_FARE_ATTRIBUTES, "Terminando la carga del archivo " + TAG_FARE_ATTRIBUTES)
    }

    internal fun loadFareRules(scope: CoroutineScope, context: Context, file: File) {
        val count = Ref.IntRef()
        val repository = FareRulesRepository(context)
        val allData = ArrayList<FareRule>()
        Log.d(TAG_FARE_RULES, "Iniciando la carga del archivo " + TAG_FARE_RULES)
        file.forEachLine(action = LoadFareRulesLineHandler(count, allData))
        scope.launch {
            insertFareRules(allData, repository)
        }
        Log.d(TAG_FARE_RULES, "Terminando la carga del archivo " + TAG_FARE_RULES)
    }

    private fun loadShapes(scope: CoroutineScope, context: Context, file: File) {
        val count = Ref.IntRef()
        val repository = ShapesRepository(context)
        val shapes = ArrayList<Shape>()
        val infoMap = Ref.ObjectRef<MutableMap<String, Int>>()
        infoMap.element = LinkedHashMap()
        Log.d(TAG_SHAPES, "Iniciando la carga del archivo " + TAG_SHAPES)
        // Parses every shape line into `shapes` before the insert coroutine is launched.
        file.forEachLine(action = LoadShapesLineHandler(count, this, infoMap, shapes))
        scope.launch {
            insertShapes(shapes, repository)
        }
        Log.d(TAG_SHAPES, "Terminando la carga del archivo " + TAG_SHAPES)
    }

    /**
     * Esta función sirve para calcular la posición de una cadena en una lista de cadenas. Esto
     * se usa para saber la posición de cada campo en los archivos de GTFS
     * @param input No debe contener comillas dobles alrededor de cada elemento como esta:
     * {"campoA", "campoB", "campoC", "campoD"}
     * Puede contener comillas dobles solo en las palabras que tengan coma
     * @return Un mapa donde apunta la descripción de cada campo hacia su indice, por ejemplo:
     * key="campoA" value=0
     */
    fun calculatePositionsInFile(input: String): Map<String, Int> {
        // The header is split on every comma, including commas inside quotes. For example,
        // "stop_id,stop_name,stop_lat" gives {stop_id=0, stop_name=1, stop_lat=2}. If a name
        // appears twice, `toMap` keeps its last index.
        return input
            .split(",")
            .mapIndexed { index, s -> s to index }
            .toMap()
    }

    // Returns null when the header has no such field. If the row has fewer fields than the field's
    // index, `values[it]` throws IndexOutOfBoundsException.
    internal fun safeValue(key: String, keys: Map<String, Int>, values: List<String>): String? {
        return keys[key]?.let {
            cleanString(values[it])
        }
    }

    // A null input becomes "", and it is never returned as null. A value that starts and ends with
    // a quote loses every quote character, so "\"Centro\"" becomes "Centro" and "\"a\"\"b\""
    // becomes "ab". A value that is not wrapped in quotes is returned unchanged.
    internal fun cleanString(inputString: String?): String? {
        var result = inputString
        if (result != null && result.startsWith("\"") && result.endsWith("\"")) {
            result = result.replace("\"", "")
        } else if (result == null) {
            result = ""
        }
        return result
    }

    // Inside brackets `|` is a literal character, so the pattern matches a quote, any run of '+',
    // '-' or '|', one or more digits, commas or '|', and then one or more quotes. For example, it
    // matches "19,43" with its quotes in a,"19,43",b, and each match is passed to
    // `coordinateReplacement`.
    fun reformattCoordinates(inputString: String): String {
        val regex = "\"[+|-]*[\\d|,]+\"+".toRegex()
        return regex.replace(inputString, coordinateReplacement)
    }
}
