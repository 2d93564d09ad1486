/*
 * Loads the stops of one trip on a background coroutine, publishes them through stops, and then
 * enriches each station in turn. Each station gets its transfer stations grouped by agency, a
 * joined route color string and the issues that match its agency, route and name. Each finished
 * station is posted through updateStation with its index.
 */
package mx.lannolin.metro.ui.stations

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.db.entities.Trip
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.entities.factories.StationFactory
import mx.lannolin.metro.domain.extensions.entities.colors
import mx.lannolin.metro.domain.extensions.entities.name
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.ui.base.BaseViewModel
import java.util.Locale

class StationsViewModel(
    private val context: Context,
    private val region: Region
) : BaseViewModel(context, region) {

    private var job: Deferred<Unit>? = null
    private val stations = MutableLiveData<List<Station>>()
    /**
     * Kept across searches, so each agency id is fetched at most once per view model; an id the
     * repository can't resolve is cached as a bare Agency holding only that id.
     */
    private val agencyCache = mutableMapOf<String, Agency>()
    /**
     * The pair is the station's index in the posted stops list plus the enriched station, so an
     * observer can refresh that one row.
     */
    private val _updateStation = MutableLiveData<Pair<Int, Station>>()
    val updateStation: LiveData<Pair<Int, Station>> = _updateStation
    val stops: LiveData<List<Station>> get() = stations

    fun getTrip(tripId: String): LiveData<Trip?> = tripRepository.getByTripIdLiveData(tripId)

    fun searchStops(tripId: String) {
        // A new search replaces any running one, so updates from an older trip don't keep
        // arriving.
        job?.cancel()
        job = GlobalScope.async {
            val stops = stopTimeRepository.getByTripId(tripId)
            // The bare list is posted first; the loop below changes these same station objects and
            // then reports each one by index.
            stations.postValue(stops)
            // Issues are keyed by "agency|route|station name"
            val issues = issuesRepository.issues()?.groupByTo(mutableMapOf()) { response ->
                "${response.agency.lowercase(Locale.getDefault())}|${response.route}|${response.name.lowercase(Locale.getDefault())}"
            }

            stops.forEachIndexed { index, station ->
                val transfers = mutableMapOf<Agency, List<Station>>()
                val transferStops = transfersRepository.getByStationId(station.stopId)
                RTWWLog.d(TAG, "${station.stopId}, $transferStops")

                transferStops.entries.forEach {
                    val agencyId = it.key
                    val agency = agencyCache.getOrPut(agencyId) { agencyRepository.get(agencyId) ?: Agency(agencyId = agencyId) }
                    val list =
                        it.value.map { stopTime -> StationFactory.create(stopTime, region) }.sortedBy { station -> station.routeShortName }
                    transfers[agency] = list
                }

                station.apply {
                    // This must match the grouping key above: agency "MB", route "1" and name
                    // "Centro" give "mb|1|centro".
                    val key = "${agencyId.lowercase(Locale.getDefault())}|${routeShortName(context)}|${name().lowercase(Locale.getDefault())}"
                    routeColor = colors().joinToString()
                    this.transfers = transfers
                    // Null when no issues were returned or none share this key.
                    this.issues = issues?.get(key)
                    _updateStation.postValue(Pair(index, this))
                }
            }

            cancel()
        }
        job?.start()
    }

    companion object {
        private const val TAG = "StationsViewModel"
    }
}
