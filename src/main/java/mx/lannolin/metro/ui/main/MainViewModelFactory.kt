/*
 * Builds a MainViewModel from the stored context and region whenever a ViewModelProvider asks.
 */
package mx.lannolin.metro.ui.main

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mx.lannolin.metro.domain.usecases.unzip.Region

class MainViewModelFactory(
    private val context: Context,
    private val region: Region
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A MainViewModel is returned for any modelClass. The unchecked cast fails only later,
        // where a caller uses it as another type.
        return MainViewModel(context, region) as T
    }
}
