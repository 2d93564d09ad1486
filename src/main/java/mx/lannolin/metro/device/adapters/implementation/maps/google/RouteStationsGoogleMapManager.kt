/*
 * Draws the stations of several routes on a Google map, one polyline per route, and frames the
 * camera on them. getMapAsync has to come first: its ready callback stores the GoogleMap, enables
 * the my-location layer if fine or coarse location permission is granted, and calls the caller's
 * callback. drawStations then walks each route in map order. For each station it adds a marker and
 * extends both the polyline and the camera bounds with the same coordinates. If those bounds
 * cannot be applied, the camera centres on the station passed in instead.
 */
package mx.lannolin.metro.device.adapters.implementation.maps.google

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import mx.lannolin.metro.device.adapters.LatLng
import mx.lannolin.metro.device.adapters.MapAdapter
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.extensions.entities.color
import mx.lannolin.metro.domain.extensions.entities.name
import mx.lannolin.metro.ui.extensions.toBitmap

/**
 * This is an adapter for the Google Maps API
 */
class RouteStationsGoogleMapManager(private val context: Context, private val fragment: SupportMapFragment?, override var location: LatLng? = null): MapAdapter {

    /**
     * The map instance
     */
    private var map: GoogleMap? = null

    companion object {
        /**
         * Constant value for class log tag
         */
        private const val TAG = "GoogleMapManager"
    }

    /**
     * With a null fragment only a warning is logged, and neither the map nor the callback is ever
     * set up.
     */
    override fun getMapAsync(context: Context, callback: () -> Unit){

        val onMapReadyCallback = OnMapReadyCallback { googleMap ->
            map = googleMap

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED){
                map?.isMyLocationEnabled = true
            }

            callback()
        }

        fragment?.let {
            it.getMapAsync(onMapReadyCallback)
        } ?: run{
            Log.w(TAG, "The map instance is null")
        }

    }


    /**
     * station is used only for the camera fallback; routes maps each key to the stations of that
     * route, in the order the polyline joins them.
     */
    override fun drawStations(station: Station, routes: Map<String, List<Station>>){
        val bounds = LatLngBounds.builder()
        for ((key, stations) in routes){

            val polyline = PolylineOptions().clickable(true).width(10f)

            for (_station in stations)  {
                val marker = MarkerOptions().position(
                    com.google.android.gms.maps.model.LatLng(
                        _station.lat.toDouble(),
                        _station.lon.toDouble()
                    )
                ).
                title(_station.name()).
                snippet("${_station.routeName(context)}-${_station.agencyName}")

                bounds.include(
                    com.google.android.gms.maps.model.LatLng(
                        _station.lat.toDouble(),
                        _station.lon.toDouble()
                    )
                )

                _station.drawable(context)?.let {
                    marker.icon(BitmapDescriptorFactory.fromBitmap(it.toBitmap()))
                }

                map?.addMarker(marker)

                // Each station overwrites the colour, so the whole polyline takes the colour of
                // the route's last station; a route with no stations keeps the default colour.
                polyline.color(_station.color())

                polyline.add(
                    com.google.android.gms.maps.model.LatLng(
                        _station.lat.toDouble(),
                        _station.lon.toDouble()
                    )
                )
            }


            // The route key becomes the polyline's tag; when map is null the safe calls skip both
            // adding the line and setting the tag.
            map?.addPolyline(polyline)?.tag = key

        }

        // bounds.build() throws IllegalStateException when no route held a station. Animating to
        // bounds with 100-pixel padding can also fail before the map has been laid out. In either
        // case the catch moves the camera to the given station at zoom 14.
        try {
            map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100))
        }catch (ex: Exception){
            ex.printStackTrace()
            map?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    com.google.android.gms.maps.model.LatLng(
                        station.lat.toDouble(),
                        station.lon.toDouble()
                    ),
                    14f
                )
            )
        }
    }

}
