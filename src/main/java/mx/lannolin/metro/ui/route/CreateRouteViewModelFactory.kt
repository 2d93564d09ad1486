/*
 * Gives ViewModelProvider a CreateRouteViewModel built from the stored context and region, cast
 * unchecked to whatever class is requested.
 */
package mx.lannolin.metro.ui.route

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mx.lannolin.metro.domain.usecases.unzip.Region

class CreateRouteViewModelFactory(private val context: Context, private val region: Region) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CreateRouteViewModel(context, region) as T
    }
}
