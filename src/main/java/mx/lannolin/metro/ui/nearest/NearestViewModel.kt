/*
 * Supplies the nearby-station query for NearestFragment, building on BaseViewModel, whose
 * stopTimeRepository and getLocation it relies on.
 */
package mx.lannolin.metro.ui.nearest

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import mx.lannolin.metro.device.adapters.LatLng
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.ui.base.BaseViewModel

class NearestViewModel(private val context: Context, private val region: Region) : BaseViewModel(context, region) {

    fun getClosestStations(
        agencyId: String, location: LatLng,
    ): LiveData<List<Station>> = liveData {
        // The liveData block runs when observed, calls the repository once and emits that single
        // list; every call creates a new LiveData.
        emit(stopTimeRepository.getNearest(agencyId, location, region))
    }
}
