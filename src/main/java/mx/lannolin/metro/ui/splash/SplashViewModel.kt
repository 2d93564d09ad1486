/*
 * Runs SplashActivity's two install steps as coroutine-backed LiveData and exposes load progress.
 * loadDataBase passes setPercentage to LoadDatabase as a callback, while loadResources reports
 * only a final Boolean.
 */
package mx.lannolin.metro.ui.splash

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import mx.lannolin.metro.domain.usecases.unzip.LoadDatabase
import mx.lannolin.metro.domain.usecases.unzip.LoadResources
import mx.lannolin.metro.domain.usecases.unzip.Region

class SplashViewModel(
    private val context: Context,
    private val region: Region
) : ViewModel() {

    private var _percentage: Double = 0.0

    var percentage = MutableLiveData<Double>()

    fun setPercentage(percentage: Double) {
        this._percentage = percentage
        // postValue lets the loader call this off the main thread; if several values arrive before
        // the main thread runs, observers may see only the latest.
        this.percentage.postValue(percentage)
    }

    fun loadDataBase(context: Context): LiveData<Boolean> = liveData {
        // Each loaded file moves the progress bar
        val ready = LoadDatabase(region, ::setPercentage).load(context)
        emit(ready)
    }

    fun loadResources(context: Context): LiveData<Boolean> = liveData {
        val ready = LoadResources(region).extractResources(context)
        emit(ready)
    }
}
