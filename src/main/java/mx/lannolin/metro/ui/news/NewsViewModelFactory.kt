package mx.lannolin.metro.ui.news

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mx.lannolin.metro.domain.usecases.unzip.Region

/**
* Implementation of [ViewModelProvider.Factory] abstract class to create the View Model NewsViewModel
* @property context mandatory param for the view model [NewsViewModel]
* @property region mandatory param for the view model [NewsViewModel]
* @constructor
**/
@Suppress("UNCHECKED_CAST")
class NewsViewModelFactory(private val context: Context, private val region: Region) :
        ViewModelProvider.Factory {
    /**
    * Creates a new instance of the given `Class`.
    *
    * @param modelClass a `Class` whose instance is requested
    * @return a newly created ViewModel
    */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every requested class gets a NewsViewModel. The unchecked cast holds only when
        // modelClass is NewsViewModel or one of its supertypes.
        return NewsViewModel(context, region) as T
    }
}
