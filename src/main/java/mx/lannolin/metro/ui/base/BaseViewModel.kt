/*
 * Base ViewModel that screens extend to read transit data for one region. It builds the route
 * repository eagerly and the other repositories lazily, and exposes their queries as LiveData
 * through coroutine liveData builders. Route listings are joined with reported issues through a
 * lowercase agency and line key. Agencies and their optional app configs are loaded once, sorted
 * and kept in a private cache that later loadAgencies calls post again. Each ViewModel also gets
 * two ad adapters and starts loading an interstitial when it is created.
 */
package mx.lannolin.metro.ui.base

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.db.entities.AgencyAppConfig
import mx.lannolin.metro.data.db.entities.TripWithStations
import mx.lannolin.metro.data.rest.backend.IssueResponse
import mx.lannolin.metro.device.adapters.AdsAdapter
import mx.lannolin.metro.device.adapters.LatLng
import mx.lannolin.metro.device.adapters.factories.AdsFactory
import mx.lannolin.metro.device.adapters.factories.LocationFactory
import mx.lannolin.metro.domain.entities.Line
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.entities.Trip
import mx.lannolin.metro.domain.repositories.AgencyAppConfigRepository
import mx.lannolin.metro.domain.repositories.AgencyRepository
import mx.lannolin.metro.domain.repositories.RouteRepository
import mx.lannolin.metro.domain.repositories.StopTimesRepository
import mx.lannolin.metro.domain.repositories.TransfersRepository
import mx.lannolin.metro.domain.repositories.TripRepository
import mx.lannolin.metro.domain.repositories.api.IssuesRepository
import mx.lannolin.metro.domain.usecases.unzip.Region

open class BaseViewModel(
    private val context: Context,
    private val region: Region,
) : ViewModel() {

    /**
     * Cache behind agenciesFullInfo; null means loadAgencies has not finished and
     * setAgenciesFullInfo has not been called yet.
     */
    private var _agenciesFullInfo: List<Pair<Agency, AgencyAppConfig?>>? = null

    protected val routeRepository = RouteRepository(context, region)
    /**
     * Lazy, so each repository is only built the first time a subclass or method uses it.
     */
    protected val stopTimeRepository: StopTimesRepository by lazy {
        StopTimesRepository(context, region)
    }
    protected val tripRepository: TripRepository by lazy {
        TripRepository(context, region)
    }
    protected val transfersRepository: TransfersRepository by lazy {
        TransfersRepository(context)
    }
    protected val agencyRepository: AgencyRepository by lazy {
        AgencyRepository(context)
    }
    protected val agencyAppConfigRepository: AgencyAppConfigRepository by lazy {
        AgencyAppConfigRepository(context)
    }
    val issuesRepository: IssuesRepository by lazy {
        IssuesRepository.getInstance(region, context)
    }
    val loading = MutableLiveData<Boolean>()
    var agenciesFullInfo = MutableLiveData<List<Pair<Agency, AgencyAppConfig?>>>()
    /**
     * Each property gets its own AdsFactory, so the banner and interstitial adapters are separate
     * instances; either may be null.
     */
    var adBannerFactory: AdsAdapter? = AdsFactory(context).adapter
    var adInterstitialFactory: AdsAdapter? = AdsFactory(context).adapter

    init {
        adInterstitialFactory?.loadInterstitialAd()
    }

    /**
     * Gets the agencies full info
     */
    @JvmName("getCachedAgenciesFullInfo")
    fun getAgenciesFullInfo(): List<Pair<Agency, AgencyAppConfig?>>? = _agenciesFullInfo

    /**
     * Gets the list of routes available for an agency
     */
    fun listRoutes(agencyId: String): LiveData<List<Line>> = liveData {
        // A null result leaves issuesMap null, so every route gets null issues.
        val issues = issuesRepository.issues()

        val issuesMap = if (issues == null) null else {
            val map = mutableMapOf<String, MutableList<IssueResponse>>()

            for (it in issues) {
                // Issues are grouped by agency and route, e.g. agency "MTA" and route "1" give
                // "mta|1".
                val key = "${it.agency.lowercase()}|${it.route}"

                if (map.containsKey(key)) {
                    map[key]!!.add(it)
                    continue
                }

                map[key] = mutableListOf(it)
            }

            map
        }

        emit(routeRepository.get(agencyId).map {
            // The route side of the key uses the first value from getIconLine, so a route agency
            // "Mta" with icon line "1" also gives "mta|1" and picks up that group.
            val line = it.getIconLine(context)?.first
            val key = "${it.agencyId.lowercase()}|$line"

            // apply changes each route object in place and returns it, so the emitted list holds
            // those same objects.
            it.apply {
                this.issues = issuesMap?.get(key)
            }
        })
    }

    /**
     * Gets list of available trips for a route
     */
    fun availableTrips(routeId: String): LiveData<List<Trip>> {
        return tripRepository.getByRouteIdLiveData(routeId)
    }

    /**
     * Gets station by ID
     */
    fun findStationById(stationId: String): LiveData<Station> = liveData {
        // When no station is found, nothing is emitted and observers get no value.
        stopTimeRepository.findFullDataStationById(stationId)?.let { emit(it) }
    }

    /**
     * Gets list of available stops for trips and their respective stations
     */
    fun availableStops(trips: List<TripWithStations>): LiveData<Map<String, List<Station>>> {
        // The trip IDs are taken right away, before the liveData block runs.
        val tripIds = trips.map { it.tripId }
        return liveData {
            emit(stopTimeRepository.getByTripsId(tripIds))
        }
    }

    /**
     * Search stations by query
     */
    fun searchStations(query: String, agencies: List<Agency>): LiveData<List<Station>> = liveData {
        emit(stopTimeRepository.findStation(query, agencies, region))
    }

    /**
     * Gets the current location
     */
    fun getLocation(): LiveData<LatLng?> {
        // Every call builds a new LocationFactory and returns that adapter's currentLocation.
        return LocationFactory(context).adapter.currentLocation
    }

    /**
     * Gets an agency together with its app config
     */
    fun findAgencyLive(agencyId: String): LiveData<Pair<Agency, AgencyAppConfig?>> = liveData {
        emit(findAgencies(agencyId))
    }

    /**
     * Gets an agency together with its app config
     */
    suspend fun findAgency(agencyId: String): Pair<Agency, AgencyAppConfig?> {
        return findAgencies(agencyId)
    }

    /**
     * Gets agencies related data
     */
    private suspend fun findAgencies(agencyId: String): Pair<Agency, AgencyAppConfig?> {
        // Throws a NullPointerException if the agency is missing; a missing app config is allowed
        // and becomes null.
        return Pair(
            agencyRepository.get(agencyId)!!,
            agencyAppConfigRepository.get(agencyId)
        )

    }

    fun loadAgencies() {
        // On a cache hit, the cached list is posted again and nothing is reloaded.
        if (_agenciesFullInfo != null) {
            agenciesFullInfo.postValue(_agenciesFullInfo)
            return
        }

        val data = arrayListOf<Pair<Agency, AgencyAppConfig?>>()

        // The Deferred is dropped, so the result only arrives through agenciesFullInfo. The work
        // runs in GlobalScope, not viewModelScope.
        GlobalScope.async {
            // Each agency and its config are fetched one after another through findAgency.
            agencyRepository.getAll().forEach {
                data.add(findAgency(it.agencyId))
            }

            if (data.size > 1) {
                // Sorts ascending by mainOrder, with a null config counted as 0. For example,
                // orders 2, null and 1 end up as null, 1, 2.
                data.sortBy { pair -> pair.second?.mainOrder ?: 0 }
            }

            // The cache is filled before posting, so any loadAgencies call after this takes the
            // cache path.
            _agenciesFullInfo = data
            agenciesFullInfo.postValue(_agenciesFullInfo)
        }
    }

    fun setAgenciesFullInfo(data: List<Pair<Agency, AgencyAppConfig?>>) {
        // Replaces the cache, so later loadAgencies calls post this list and do not query the
        // repositories.
        _agenciesFullInfo = data
        agenciesFullInfo.postValue(_agenciesFullInfo)
    }

    fun setLoading(value: Boolean) {
        // postValue can be called from any thread; if several values are posted before the main
        // thread runs, only the last one is delivered.
        loading.postValue(value)
    }

    // Fetches the issues and emits them
    fun findIssues(): LiveData<List<IssueResponse>> = liveData { issuesRepository.issues()?.let { emit(it) } }
}
