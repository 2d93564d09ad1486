/*
 * Builds the location adapter once, at construction. The Google Play Services result only goes to
 * a debug log, and the adapter is a LocationManager either way, so every device gets the same
 * implementation.
 */
package mx.lannolin.metro.device.adapters.factories

import android.content.Context
import mx.lannolin.metro.device.adapters.LocationAdapter
import mx.lannolin.metro.device.adapters.implementation.location.LocationManager
import mx.lannolin.metro.device.utils.DeviceUtils
import mx.lannolin.metro.device.utils.RTWWLog

/**
    Set default Factory
 */
class LocationFactory(val context: Context) {
    companion object {
        private val TAG = "LocationFactory"
    }


    val adapter : LocationAdapter

    init {
        /**
         * Check if google play services are available
         */
        val haveGooglePlayServices = DeviceUtils.hasGooglePlayServices(context)
        RTWWLog.d(TAG, "Has googleservices = $haveGooglePlayServices")
        adapter = LocationManager(context)
    }
}
