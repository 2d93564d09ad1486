/*
 * Builds a HomeViewModel from a fixed context and region whenever ViewModelProviders asks for a
 * new model.
 */
package mx.lannolin.metro.ui.main.home

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import mx.lannolin.metro.domain.usecases.unzip.Region

class HomeViewModelFactory(private val context: Context, private val region:Region) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HomeViewModel(context, region) as T
    }
}
