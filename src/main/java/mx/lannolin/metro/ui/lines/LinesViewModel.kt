/*
 * Adds a per-station trip query to BaseSearchViewModel, delegating to tripRepository with the
 * region given at construction; callers observe the returned LiveData.
 */
package mx.lannolin.metro.ui.lines

import android.content.Context

import androidx.lifecycle.LiveData

import mx.lannolin.metro.domain.entities.Trip
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.ui.base.BaseSearchViewModel

class LinesViewModel(context: Context, private val region: Region): BaseSearchViewModel(context, region) {

    fun listTripsByStation(stationId: String): LiveData<List<Trip>> =
            tripRepository.getByStationId(stationId, region)
}
