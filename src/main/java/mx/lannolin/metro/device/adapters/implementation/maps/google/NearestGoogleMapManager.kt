/*
 * Shows stations on a Google map with their names, distances and route details, and fits the
 * camera around them and the known user position. getMapAsync must run first: its ready callback
 * stores the GoogleMap, turns on the my-location layer when fine or coarse location permission is
 * granted, and then calls the caller's callback. drawStations relies on that map, adds one marker
 * per station and gathers every point into a LatLngBounds. With a null fragment only a warning is
 * logged and the callback never runs.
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
import mx.lannolin.metro.device.adapters.LatLng
import mx.lannolin.metro.device.adapters.MapAdapter
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.extensions.entities.distanceHumanRedable
import mx.lannolin.metro.domain.extensions.entities.name
import mx.lannolin.metro.ui.extensions.dpToPx
import mx.lannolin.metro.ui.extensions.toBitmap

/**
 * This is an adapter for the Google Maps API
 */
class NearestGoogleMapManager(private val context: Context, private val fragment: SupportMapFragment?, override var location: LatLng? = null): MapAdapter {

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

    override fun getMapAsync(context: Context, callback: () -> Unit){

        val onMapReadyCallback = OnMapReadyCallback { googleMap ->
            map = googleMap

            // Either permission is enough; when both are missing the layer stays off but the
            // callback still runs.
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




    override fun drawStations(stations: List<Station>){
        val bounds = LatLngBounds.Builder()
        var included = false

        // The user position counts only when it is not null and both coordinates are nonzero. So
        // the 0.0, 0.0 that LocationManager emits for an unknown location leaves the bounds to the
        // stations alone, as does a position with just one zero coordinate.
        location?.let {
            if (it.latitude != 0.0 && it.longitude != 0.0) {
                val me = com.google.android.gms.maps.model.LatLng(
                    it.latitude,
                    it.longitude
                )
                bounds.include(me)
                included = true
            }
        }

        for ( _station in stations ) {
            // The title shows the name and the human-readable distance; the snippet shows the
            // route name and agency name joined by a hyphen.
            val marker = MarkerOptions().position(
                com.google.android.gms.maps.model.LatLng(
                    _station.lat.toDouble(),
                    _station.lon.toDouble()
                )
            ).
            title("${_station.name()} - ${_station.distanceHumanRedable()}").
            snippet("${_station.routeName(context)}-${_station.agencyName}")
            // A station with no drawable keeps the default marker.
            _station.drawable(context)?.let {
                marker.icon(BitmapDescriptorFactory.fromBitmap(it.toBitmap()))
            }

            // Earlier markers are not cleared here, so each call adds to what is already on the
            // map.
            map?.addMarker(marker)

            bounds.include(
                com.google.android.gms.maps.model.LatLng(
                    _station.lat.toDouble(),
                    _station.lon.toDouble()
                )
            )
            included = true

        }

        // Padding kept between the bounds and the map edges for newLatLngBounds, 16 converted
        // through dpToPx.
        val dpi = 16.dpToPx(context)

        // build() throws IllegalStateException when nothing was included, meaning no stations and
        // no usable location, so the camera then stays where it is.
        if (included) map?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), dpi))
    }

}
