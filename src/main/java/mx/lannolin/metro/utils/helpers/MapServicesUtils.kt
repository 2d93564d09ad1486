/*
 * Chooses the Google Maps implementation of MapAdapter for a screen. initMapServices matches
 * mapType against MapFactory's constants and builds the matching manager from the context and a
 * map fragment. mapFragment supplies a new SupportMapFragment that can be passed back in as
 * supportMap.
 */
package mx.lannolin.metro.utils.helpers

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.SupportMapFragment
import mx.lannolin.metro.device.adapters.MapAdapter
import mx.lannolin.metro.device.adapters.factories.MapFactory
import mx.lannolin.metro.device.adapters.implementation.maps.google.BikesGoogleMapManager
import mx.lannolin.metro.device.adapters.implementation.maps.google.NearestGoogleMapManager
import mx.lannolin.metro.device.adapters.implementation.maps.google.RouteStationsGoogleMapManager
import mx.lannolin.metro.device.adapters.implementation.maps.google.StationsGoogleMapManager
import mx.lannolin.metro.device.adapters.implementation.maps.google.StationsV2GoogleMapManager
import mx.lannolin.metro.device.utils.RTWWLog

class MapServicesUtils {

    companion object {

        private val TAG = MapServicesUtils::class.java.simpleName

        /**
         * supportMap must be a non-null SupportMapFragment, since every branch casts it and the
         * cast throws otherwise.
         */
        fun initMapServices(mapType: String, context: Context, supportMap: Fragment?): MapAdapter {

            RTWWLog.d(TAG, "Init google map services")

            when (mapType) {

                MapFactory.STATIONS -> {
                    return StationsGoogleMapManager(
                        context,
                        supportMap as SupportMapFragment
                    )
                }
                MapFactory.BIKES -> {
                    return BikesGoogleMapManager(
                        context,
                        supportMap as SupportMapFragment
                    )
                }
                MapFactory.STATIONS_V2 -> {
                    return StationsV2GoogleMapManager(
                        context,
                        supportMap as SupportMapFragment
                    )
                }
                // SEARCH is served by the route-stations manager.
                MapFactory.SEARCH -> {
                    return RouteStationsGoogleMapManager(
                        context,
                        supportMap as SupportMapFragment
                    )
                }
                MapFactory.NEAREST -> {
                    return NearestGoogleMapManager(
                        context,
                        supportMap as SupportMapFragment
                    )
                }
                else -> {
                    Log.w(TAG, "No map implemented for $mapType")
                    return StationsGoogleMapManager(
                        context,
                        supportMap as SupportMapFragment
                    )
                }
            }
        }

        /**
         * Returns a fresh instance on each call; nothing here keeps a reference to it.
         */
        fun mapFragment(): Fragment {
            return SupportMapFragment.newInstance()
        }
    }
}
