/*
 * Chooses the ad implementation once, at construction: AdsGoogleManager when Google Play Services
 * is available, otherwise AdsServicesFactory. Callers then read adapter.
 */
package mx.lannolin.metro.device.adapters.factories

import android.content.Context
import android.util.Log
import mx.lannolin.metro.device.adapters.AdsAdapter
import mx.lannolin.metro.device.adapters.implementation.ads.AdsGoogleManager
import mx.lannolin.metro.device.utils.DeviceUtils
import mx.lannolin.metro.utils.helpers.AdsServicesFactory

/*

    Set default Factory
 */
class AdsFactory(val context: Context) {
    companion object {
        private val TAG = "AdsFactory"
    }


    /**
     * Assigned in init and never reassigned, so one factory always hands out the same adapter.
     */
    val adapter: AdsAdapter

    init {
        val haveGooglePlayServices = DeviceUtils.hasGooglePlayServices(context)
        Log.d(TAG, "Has googleservices = $haveGooglePlayServices")

        // Init default adapter
        adapter = if (haveGooglePlayServices) {
            AdsGoogleManager(context)
        } else
            AdsServicesFactory(context)
    }

}
