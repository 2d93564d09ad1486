/*
 * Creates StationsMapViewModel from the stored context and region, ignoring the requested class
 * and casting the result unchecked.
 */
package mx.lannolin.metro.ui.stationmap

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mx.lannolin.metro.domain.usecases.unzip.Region

class StationsMapViewModelFactory(
    private val context: Context,
    private val region: Region
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return StationsMapViewModel(context, region) as T
    }
}
