/*
 * Lets ViewModelProviders build a NearestViewModel with a context and region, which a no-argument
 * constructor cannot receive.
 */
package mx.lannolin.metro.ui.nearest

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mx.lannolin.metro.domain.usecases.unzip.Region

class NearestViewModelFactory(private val context: Context, private val region: Region) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so it holds only when modelClass is NearestViewModel, as
        // NearestFragment requests.
        return NearestViewModel(context, region) as T
    }
}
