package mx.lannolin.metro.ui.main

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.ui.base.BaseViewModel

/**
 * ViewModel de la actividad principal
 */
class MainViewModel(context: Context, region: Region) : BaseViewModel(context, region) {

    /**
     * Carga los issues del backend, true si se obtuvieron
     */
    fun issues(): LiveData<Boolean> = liveData {
        emit(issuesRepository.issues() != null)
    }
}
