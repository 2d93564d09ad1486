/*
 * Provides the push adapter, which is a PushGoogleManager in every case, and exposes its token.
 * The Play Services check only feeds a debug log.
 */
package mx.lannolin.metro.device.adapters.factories

import android.content.Context
import androidx.lifecycle.LiveData
import mx.lannolin.metro.device.adapters.implementation.PushAdapter
import mx.lannolin.metro.device.adapters.implementation.pushes.PushGoogleManager
import mx.lannolin.metro.device.utils.DeviceUtils
import mx.lannolin.metro.device.utils.RTWWLog

/**
    Set default Factory
 */
class PushFactory(context: Context) {
    companion object {
        private val TAG = "PushFactory"
    }


    val adapter: PushAdapter

    init {
        val haveGooglePlayServices = DeviceUtils.hasGooglePlayServices(context)
        RTWWLog.d(TAG, "Has googleservices = $haveGooglePlayServices")
        adapter = PushGoogleManager(context)
    }

    /**
     * Delegates to the adapter; the LiveData may hold null, so observers must handle a missing
     * token.
     */
    fun getToken() : LiveData<String?> = adapter.token()
}
