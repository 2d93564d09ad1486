/*
 * Unpacks a zipped GTFS-style feed and fills the database from it, starting one concurrent loader
 * for each recognized text file. The main archive from the stream and an optional extensions
 * archive for the region are unzipped first. The function then scans context.filesDir, starts an
 * async child for each matching file name, and reports each child's completion as a percentage to
 * loadDatabase.progress. Finally it awaits the loaders in a fixed order, deletes the files
 * directory and sets extractDB so the caller can tell the load finished.
 */
package mx.lannolin.metro.domain.usecases.unzip

import android.content.Context
import android.util.Log
import java.io.InputStream
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import mx.lannolin.metro.device.utils.RTWWLog

/**
 * Does nothing, and leaves extractDB unchanged, when istream is null. extractDB is a shared
 * mutable box, so the caller that passed it in sees the value set at the end.
 */
internal suspend fun CoroutineScope.loadContents(
    istream: InputStream?,
    context: Context,
    loadDatabase: LoadDatabase,
    extractDB: Ref.BooleanRef
) {

    istream?.let { inputStream ->
        ZipUtils.unZipFileDataBase(inputStream, context)
        // The extensions archive is optional: when the region returns no URI, only the main
        // archive's files are scanned below.
        loadDatabase.region.getRawDBExtensionsUri(context)
            ?.let { uri -> ZipUtils.unZipFileDataBase(uri, context) }
        RTWWLog.d(LoadDatabase.TAG, "En coroutines scope")

        // Each variable holds the loader for one file kind and stays null when no such file
        // exists, so the ?.await() calls below skip missing kinds. If two files match the same
        // branch, the variable keeps only the last one's Deferred.
        var deferredAgency: Deferred<*>? = null
        var deferredAgencyExtensions: Deferred<*>? = null
        var deferredStops: Deferred<*>? = null
        var deferredStopsExtensions: Deferred<*>? = null
        var deferredRoutes: Deferred<*>? = null
        var deferredRoutesExtensions: Deferred<*>? = null
        var deferredTrips: Deferred<*>? = null
        var deferredTripsExtensions: Deferred<*>? = null
        var deferredStopTimes: Deferred<*>? = null
        var deferredStopTimesExtensions: Deferred<*>? = null
        var deferredAgencyAppConfig: Deferred<*>? = null
        var deferredFaresAttributes: Deferred<*>? = null
        var deferredFaresRules: Deferred<*>? = null
        var deferredTransferExtensions: Deferred<*>? = null
        var deferredTransferExtensionsManual: Deferred<*>? = null

        // Each extracted GTFS file is loaded in its own coroutine
        context.filesDir.listFiles()?.forEach { file ->
            RTWWLog.d(LoadDatabase.TAG, ">>> file.name = " + file.name)
            // Matching uses contains, so branch order would matter only if one pattern were a
            // substring of another name. Here "agency_extensions.txt" does not contain
            // "agency.txt", so each extensions file reaches its own branch. Files that match no
            // branch are ignored.
            when {
                file.name.contains("agency.txt") -> {
                    deferredAgency = async { loadDatabase.loadAgency(this, context, file) }
                }
                file.name.contains("agency_extensions.txt") -> {
                    // Base and extensions files of the same kind go through the same loader; only
                    // the variable holding the Deferred differs.
                    deferredAgencyExtensions = async { loadDatabase.loadAgency(this, context, file) }
                }
                file.name.contains("stops.txt") -> {
                    deferredStops = async { loadDatabase.loadStops(this, context, file) }
                }
                file.name.contains("stops_extensions.txt") -> {
                    deferredStopsExtensions = async { loadDatabase.loadStops(this, context, file) }
                }
                file.name.contains("routes.txt") -> {
                    deferredRoutes = async { LoadRoutesFile(loadDatabase, context, file)(this) }
                }
                file.name.contains("routes_extensions.txt") -> {
                    deferredRoutesExtensions = async { LoadRoutesFile(loadDatabase, context, file)(this) }
                }
                file.name.contains("trips.txt") -> {
                    deferredTrips = async { LoadTripsFile(loadDatabase, context, file)(this) }
                }
                file.name.contains("trips_extensions.txt") -> {
                    deferredTripsExtensions = async { LoadTripsFile(loadDatabase, context, file)(this) }
                }
                file.name.contains("stop_times.txt") -> {
                    deferredStopTimes = async { LoadStopTimesFile(loadDatabase, context, file)(this) }
                }
                file.name.contains("stop_times_extensions.txt") -> {
                    // Unlike stop_times.txt, which goes through LoadStopTimesFile, the extensions
                    // file calls loadDatabase.loadStopTimes directly.
                    deferredStopTimesExtensions = async { loadDatabase.loadStopTimes(this, context, file) }
                }
                file.name.contains("atransfers_extensions.txt") -> {
                    deferredTransferExtensions = async { loadDatabase.loadTransfers(this, context, file) }
                }
                file.name.contains("atransfer_extensions_manual.txt") -> {
                    deferredTransferExtensionsManual = async {
                        loadDatabase.loadTransfers(this, context, file)
                    }
                }
                file.name.contains("agency_app_config.txt") -> {
                    deferredAgencyAppConfig = async { loadDatabase.loadAgencyAppConfig(this, context, file) }
                }
                file.name.contains("fare_attributes.txt") -> {
                    deferredFaresAttributes = async { loadDatabase.loadFareAttributes(this, context, file) }
                }
                file.name.contains("fare_rules.txt") -> {
                    deferredFaresRules = async { loadDatabase.loadFareRules(this, context, file) }
                }
                // Shape files are only logged; no loader is started for them, so they add nothing
                // to the progress count.
                file.name.contains("shapes.txt") -> {
                        Log.d(LoadDatabase.TAG_SHAPES, "Nothing to do for the moment.....")
                }
            }
        }
        // Every loader is a child of this scope; each one that finishes moves the progress bar.
        val loaders = coroutineContext[Job]?.children?.toList() ?: emptyList()
        // Here coroutineContext is the receiver scope's context, so its Job's children include the
        // async loaders started above. The list is a snapshot taken after every launch.
        val loaded = AtomicInteger()
        // invokeOnCompletion fires on success, failure or cancellation, and at once for a loader
        // that has already finished, so the count ends at loaders.size. With 8 loaders, the third
        // completion reports 3 * 100.0 / 8 = 37.5. An empty list registers nothing, so no division
        // happens.
        loaders.forEach { it.invokeOnCompletion { loadDatabase.progress(loaded.incrementAndGet() * 100.0 / loaders.size) } }
        // Every loader is already running concurrently; this order only decides when the function
        // moves on and which logs come first. An await rethrows a loader's failure, which stops
        // the function before the files are deleted or extractDB is set.
        deferredAgency?.await()
        deferredAgencyExtensions?.await()

        deferredRoutes?.await()
        deferredRoutesExtensions?.await()

        deferredTrips?.await()
        deferredTripsExtensions?.await()

        deferredTransferExtensions?.await()
        deferredTransferExtensionsManual?.await()

        deferredAgencyAppConfig?.await()
        deferredFaresAttributes?.await()

        // After its await each isCompleted logs true, and it logs null for a file kind that was
        // absent.
        RTWWLog.d(LoadDatabase.TAG, "deferredAgency ${deferredAgency?.isCompleted}")
        RTWWLog.d(LoadDatabase.TAG, "deferredAgencyExtensions ${deferredAgencyExtensions?.isCompleted}")
        RTWWLog.d(LoadDatabase.TAG, "deferredRoutes ${deferredRoutes?.isCompleted}")
        RTWWLog.d(LoadDatabase.TAG, "deferredRoutesExtensions ${deferredRoutesExtensions?.isCompleted}")
        RTWWLog.d(LoadDatabase.TAG, "deferredTrips ${deferredTrips?.isCompleted}")
        RTWWLog.d(LoadDatabase.TAG, "deferredTripsExtensions ${deferredTripsExtensions?.isCompleted}")
        RTWWLog.d(LoadDatabase.TAG, "transferExtensions ${deferredTransferExtensions?.isCompleted}")
        RTWWLog.d(LoadDatabase.TAG, "transferExtensionsManual ${deferredTransferExtensionsManual?.isCompleted}")

        RTWWLog.d(LoadDatabase.TAG, "deferredAgencyAppConfig ${deferredAgencyAppConfig?.isCompleted}")
        RTWWLog.d(LoadDatabase.TAG, "deferredFaresAttributes ${deferredFaresAttributes?.isCompleted}")

        // Stops, then stop times, then fare rules are awaited last, after the groups above.
        deferredStops?.await()
        deferredStopsExtensions?.await()
        RTWWLog.d(LoadDatabase.TAG, "deferredStops ${deferredStops?.isCompleted}")
        RTWWLog.d(LoadDatabase.TAG, "deferredStopsExtensions ${deferredStopsExtensions?.isCompleted}")

        deferredStopTimes?.await()
        deferredStopTimesExtensions?.await()
        RTWWLog.d(LoadDatabase.TAG, "deferredStopTimes ${deferredStopTimes?.isCompleted}")
        RTWWLog.d(LoadDatabase.TAG, "deferredStopTimesExtensions ${deferredStopTimesExtensions?.isCompleted}")

        deferredFaresRules?.await()
        RTWWLog.d(LoadDatabase.TAG, "deferredFaresRules ${deferredFaresRules?.isCompleted}")

        RTWWLog.d(LoadDatabase.TAG, "deferredShapes null")


        // Deletion comes only after every stored loader has been awaited, because the loaders were
        // handed files from this directory.
        FileUtils.delete(context.filesDir.toString())
        RTWWLog.d(LoadDatabase.TAG, "Termine de cargar la BD")
        // Reached only when the whole load and the clean-up finished without an exception.
        extractDB.element = true
    }
}
