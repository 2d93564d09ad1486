/*
 * Serves station search results to observers through a LiveData list, filled by a repository
 * lookup run in a background coroutine. Each text search cancels the previous search job, queries
 * the repository and posts the collected stations, while a null query posts a copy of the stored
 * station list instead. The agency variant reduces selection pairs to the chosen agencies before
 * delegating. A separate parallel filter splits a station list into chunks, matches each chunk in
 * its own coroutine and gathers the matches into one shared Vector.
 */
package mx.lannolin.metro.ui.base

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.db.entities.AgencyAppConfig
import mx.lannolin.metro.data.rest.backend.IssueResponse
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.extensions.entities.name
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.domain.utils.Utils
import org.apache.commons.lang3.StringUtils
import org.apache.commons.lang3.tuple.MutablePair
import java.util.Vector

open class BaseSearchViewModel(private val context: Context, private val region: Region) :
    BaseViewModel(context, region) {
    /**
     * Shared by both findStationByText overloads; reassigned inside each launched coroutine and
     * cancelled at the start of the next call.
     */
    private var jobSearch: Deferred<Boolean>? = null
    private var _stationsList = listOf<Station>()
    private var _stations = MutableLiveData<List<Station>>()

    val stations: LiveData<List<Station>> = _stations

    fun findStationByText(query: String?) {
        val stationsResult = ArrayList<Station>()
        // If the earlier query has not finished, its await throws a cancellation, so that earlier
        // coroutine ends without posting stale results.
        jobSearch?.cancel()
        query?.let { q ->
            GlobalScope.launch {
                jobSearch = async {
                    stationsResult.addAll(
                        stopTimeRepository.findStation(
                            q,
                            null,
                            region
                        )
                    )
                }
                jobSearch?.start()
                jobSearch?.await()
                _stations.postValue(stationsResult)
            }
        } ?: run {
            // A null query skips the repository and posts a fresh mutable copy of _stationsList.
            _stations.postValue(_stationsList.toMutableList())
        }
    }

    fun findStationByTextFilterAgencies(
        query: String?,
        agencies: List<MutablePair<Pair<Agency, AgencyAppConfig?>, Boolean>>?
    ) {
        Log.d("LEGM", "agencias: " + agencies)
        agencies?.forEach { pair ->
            val agency = pair.left
            val selected = pair.right
            Log.d("LEGM", "$agency $selected")
        }
        // Nothing is searched or posted when agencies is null; pairs (A, true) and (B, false)
        // become the list [A] passed on as the agency filter.
        agencies?.also {
            findStationByText(
                query,
                it.filter { agency -> agency.right == true }.map { s -> s.left.first })
        }
    }

    /**
     * Same flow as the single-argument overload, but the repository query is restricted to the
     * given agencies.
     */
    fun findStationByText(query: String?, agencies: List<Agency>) {
        val stationsResult = ArrayList<Station>()
        jobSearch?.cancel()
        query?.let { q ->
            GlobalScope.launch {
                jobSearch = async {
                    stationsResult.addAll(
                        stopTimeRepository.findStation(
                            q,
                            agencies,
                            region
                        )
                    )
                }
                jobSearch?.start()
                jobSearch?.await()
                _stations.postValue(stationsResult)
            }
        } ?: run {
            _stations.postValue(_stationsList.toMutableList())
        }
    }

    // Splits the stations into chunks that are filtered in parallel
    private suspend fun fastStationSearch(
        textToFilter: String,
        stations: List<Station>
    ): Vector<Station> {
        // A Vector is used because several chunk coroutines add to it concurrently.
        val result = Vector<Station>()
        var remainingStations = stations
        coroutineScope {
            var cycle = 0
            // Chunk size per core: 100 stations with availableCores returning 4 gives 25 per
            // chunk; 3 stations give 0, raised to 1, so each station becomes its own chunk.
            val maxCycle = maxOf(1, remainingStations.size / Utils.availableCores())
            val deferredList = ArrayList<Deferred<Unit>>()
            val millis = System.currentTimeMillis()
            while (remainingStations.isNotEmpty()) {
                val minimumOfMaxCycleStationsListSize =
                    minOf(maxCycle, remainingStations.size)
                deferredList.add(
                    filterList(
                        textToFilter,
                        remainingStations.subList(0, minimumOfMaxCycleStationsListSize),
                        result
                    ).also { it.start() })
                // Chunks are subList views, so with 10 stations and size 3 they hold 3, 3, 3 and
                // 1.
                remainingStations =
                    remainingStations.subList(minimumOfMaxCycleStationsListSize, remainingStations.size)
                cycle += minimumOfMaxCycleStationsListSize
            }
            // Taken before the awaits, so it measures only the time to launch the chunks, not to
            // finish them.
            val elapsedMillis = System.currentTimeMillis() - millis
            RTWWLog.d(TAG, "Exit the while cycle in fastStationSearch")
            // filterList runs in GlobalScope, so its jobs are not children of this coroutineScope;
            // these explicit awaits are what keep result from being returned before every chunk is
            // done.
            deferredList.forEach { it?.await() }
            RTWWLog.d(TAG, "End findSearchAllFullDataStation with $elapsedMillis")
        }

        return result
    }

    /**
     * Station fields are accent-stripped and lowercased but textToFilter is used as given, so
     * callers must normalize it the same way; a station matching several fields is added once.
     */
    internal fun filterList(
        textToFilter: String,
        stationsList: List<Station>,
        result: Vector<Station>
    ) = GlobalScope.async {
        RTWWLog.d(
            TAG,
            "Thread started Thread = ${Thread.currentThread().name}, method = filterList"
        )
        val filtered = mutableListOf<Station>()
        for (station in stationsList) {

            val stationNamelower =
                StringUtils.stripAccents(station.name()).lowercase()
            if (stationNamelower.contains(textToFilter) ||
                StringUtils.stripAccents(station.agencyId.lowercase()).contains(textToFilter) ||
                StringUtils.stripAccents(station.agencyName.lowercase()).contains(textToFilter)
            ) {
                filtered.add(station)
            }
        }
        // Matches are added in one call per chunk, so the order across chunks depends on which
        // coroutine finishes first.
        result.addAll(filtered)
        RTWWLog.d(
            TAG,
            "Thread end Thread = ${Thread.currentThread().name}, method = filterList"
        )
    }

    /**
     * Read from the repository cache on every access rather than stored here.
     */
    val issues: List<IssueResponse>?
        get() {
            return issuesRepository.cachedIssues()
        }

    companion object {
        const val TAG = "BaseSearchViewModel"
    }
}
