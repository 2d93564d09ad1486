/*
 * Loads an agency's stops from the base class's stopTimeRepository for the region given at
 * construction. findAgencyStops returns a fresh LiveData that emits once. findAgencyStopsV2
 * suspends and posts into the single held list that stations() exposes.
 */
package mx.lannolin.metro.ui.stationmap

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.ui.base.BaseViewModel

class StationsMapViewModel(context: Context, private val region: Region) :
    BaseViewModel(context, region) {
    /**
     * The liveData block runs once an observer makes it active.
     */
    fun findAgencyStops(agencyId: String) = liveData {
        emit(
            stopTimeRepository.getAgencyStops(
                agencyId, region = region
            )
        )
    }

    private val stations = MutableLiveData<List<Station>>()

    /**
     * postValue may be called off the main thread; if several posts arrive before delivery, only
     * the last reaches observers.
     */
    suspend fun findAgencyStopsV2(agencyId: String) =
        stations.postValue(
            stopTimeRepository.getAgencyStops(
                agencyId, region = region
            )
        )

    /**
     * Returned as LiveData so observers cannot set the value.
     */
    fun stations(): LiveData<List<Station>> {
        return stations
    }

    companion object {
        private const val TAG = "StationsMapViewModel"
    }
}
