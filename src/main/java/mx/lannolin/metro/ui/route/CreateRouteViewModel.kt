/*
 * Holds the route-planning screen's state: the chosen origin and destination, the navigation mode
 * and which agencies a search includes. Each station is kept both in a plain field for immediate
 * reads and in LiveData for observers. Route searches go to FindShorterPathImpl with this view
 * model's region and come back through a liveData builder. Agency selection flags are changed in
 * place inside the base class's agenciesFullInfo list and then posted again.
 */
package mx.lannolin.metro.ui.route

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.runBlocking
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.db.entities.AgencyAppConfig
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.usecases.routes.FindShorterPathImpl
import mx.lannolin.metro.domain.usecases.routes.FindShorterPathImpl.Companion.NavigationMode
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.ui.base.BaseSearchViewModel

class CreateRouteViewModel(private val context: Context, private val region: Region): BaseSearchViewModel (context, region) {

    companion object {
        private val TAG by lazy { CreateRouteViewModel::class.java.simpleName }
    }

    /**
     * postValue delivers on the main thread later, so these backing fields let
     * currentOriginStation and currentDestinationStation return a new selection right away.
     */
    private var _origin: Station? = null
    private var _destination: Station? = null
    var origin = MutableLiveData<Station>()
    var destination = MutableLiveData<Station>()
    val currentOriginStation get() = _origin
    val currentDestinationStation get() = _destination
    var selectedNavigationMode = NavigationMode.STANDAR

    private val findShorterPathImpl = FindShorterPathImpl(context,region)

    fun setOriginStation(station: Station) {
        _origin = station
        origin.postValue(station)
    }

    fun setDestinationStation(station: Station) {
        _destination = station
        destination.postValue(station)
    }

    fun getNavigationModes(): List<NavigationMode> {
        return listOf(NavigationMode.STANDAR, NavigationMode.LESS_TRANSFERS, NavigationMode.LESS_PRICE)
    }

    /**
     * The search runs in the builder's coroutine once the returned LiveData is observed, and each
     * call starts a separate search.
     */
    fun findShorterPath(origin: Station, destination: Station, agencies: List<String>, mode: NavigationMode) = liveData {
        val result = findShorterPathImpl.findRoute(origin, destination, agencies, mode, region)
        emit(result)
    }

    fun setAgencyStatus(agencyId: String, selected: Boolean){
        // Nothing to update while the agency list has not been loaded
        val agencyIndex = agenciesFullInfo.value?.indexOfFirst { it.first?.agencyId  == agencyId } ?: return
        setAgencyStatus(agencyIndex, selected)
    }

    fun setAgencyStatus(index: Int, selected: Boolean){
        val agencies = agenciesFullInfo.value
        // The flag is stored as the string "true" or "false", and the same list instance is posted
        // again so observers see the change.
        agencies?.get(index)?.second?.searchRouteSelected = selected.toString().lowercase()
        agenciesFullInfo.postValue(agencies)
    }

    fun parseData(data: FindShorterPathImpl.RouteResult, context: Context): Pair<String, String> {
        // The calling thread is blocked until parsing finishes.
        return runBlocking {
            findShorterPathImpl.parseData(data.routes, context)
        }
    }


}
