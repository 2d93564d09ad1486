/*
 * Builds a LinesViewModel from the stored context and region whatever class is requested, so the
 * unchecked cast holds only when LinesViewModel is asked for.
 */
package mx.lannolin.metro.ui.lines

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import mx.lannolin.metro.domain.usecases.unzip.Region

class LinesViewModelFactory(private val context: Context, private val region: Region) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return LinesViewModel(context, region) as T
    }
}
