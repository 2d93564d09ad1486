/*
 * Builds SplashViewModel with the given Context and Region.
 */
package mx.lannolin.metro.ui.splash

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mx.lannolin.metro.domain.usecases.unzip.Region

class SplashViewModelFactory(
    private val context: Context,
    private val region: Region
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so a SplashViewModel is returned whatever class is requested.
        return SplashViewModel(context, region) as T
    }

}
