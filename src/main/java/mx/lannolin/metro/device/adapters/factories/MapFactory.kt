/*
 * Creates a map fragment and the MapAdapter tied to it for one of five map kinds named by the
 * string constants. Construction calls MapServicesUtils.mapFragment, then passes the map kind, the
 * context and that fragment to initMapServices. supportMap holds the fragment and adapter drives
 * the map. The Play Services result is only logged.
 */
package mx.lannolin.metro.device.adapters.factories

import android.content.Context
import androidx.annotation.StringDef
import androidx.fragment.app.Fragment
import mx.lannolin.metro.device.adapters.MapAdapter
import mx.lannolin.metro.device.adapters.factories.MapFactory.Companion.MapType
import mx.lannolin.metro.device.utils.DeviceUtils
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.utils.helpers.MapServicesUtils

/**
 *  Set default Factory
 */
class MapFactory(context: Context, @MapType mapType : String) {

    companion object {
        const val STATIONS = "stations"
        const val STATIONS_V2 = "stations_v2"
        const val BIKES = "bikes"
        const val NEAREST = "nearest"
        const val SEARCH = "search"

        private val TAG = "MapFactory"

        /**
         * StringDef lets lint restrict mapType to these five values. The annotation has SOURCE
         * retention, so at runtime mapType is a plain String.
         */
        @StringDef(STATIONS, STATIONS_V2, BIKES, NEAREST, SEARCH)
        @Retention(AnnotationRetention.SOURCE)
        annotation class MapType
    }

    var supportMap: Fragment? = null

    val adapter: MapAdapter

    init {
        /**
         * Check if google play services are available.
         */
        val haveGooglePlayServices = DeviceUtils.hasGooglePlayServices(context)
        RTWWLog.d(TAG, "Has googleservices = $haveGooglePlayServices")

        /**
         * Create the map fragment
         */
        supportMap = MapServicesUtils.mapFragment()
        /**
         * Set default implementation
         */
        adapter = MapServicesUtils.initMapServices(mapType, context, supportMap!!)
    }

}
