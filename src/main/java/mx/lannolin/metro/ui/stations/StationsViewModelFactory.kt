/*
 * Builds a StationsViewModel from the stored context and region for every requested class, and the
 * unchecked cast returns it as T.
 */
package mx.lannolin.metro.ui.stations

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mx.lannolin.metro.domain.usecases.unzip.Region

class StationsViewModelFactory(
    private val context: Context,
    private val region: Region
) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        StationsViewModel(context, region) as T
}
