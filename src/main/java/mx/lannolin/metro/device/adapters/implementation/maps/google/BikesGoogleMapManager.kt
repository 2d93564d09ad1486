/*
 * Draws bike-share stations as markers on a Google map held in a SupportMapFragment and moves its
 * camera. getMapAsync stores the caller's callback and registers this object with the fragment;
 * onMapReady then keeps the GoogleMap and runs that callback. Until then map is null, so
 * drawStations and setMapLocation change nothing on the map and belong inside or after the
 * callback. Marker titles carry station data that the click listener hands back to the caller.
 */
package mx.lannolin.metro.device.adapters.implementation.maps.google

import android.content.Context
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import mx.lannolin.metro.device.adapters.LatLng
import mx.lannolin.metro.device.adapters.MapAdapter
import mx.lannolin.metro.domain.entities.CDMXBikeStation
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.extensions.entities.name
import mx.lannolin.metro.ui.extensions.toBitmap

class BikesGoogleMapManager(private val context: Context, private val fragment: SupportMapFragment, override var location: LatLng? = null): MapAdapter, OnMapReadyCallback {

    /**
     * Stored by getMapAsync and run by onMapReady; a later getMapAsync call replaces it.
     */
    private var callback: (() -> Unit)? = null

    private var map: GoogleMap? = null

    companion object {
        /**
         * Constant value for class log tag
         */
        private const val TAG = "BikesGoogleMapManager"
    }

    override fun getMapAsync(context: Context, callback: () -> Unit) {
        this.callback = callback
        fragment.getMapAsync(this)
    }

    override fun drawStations(stations:List<Station>, onClickListener: (stationName: String) -> Unit) {
        for ( _station in stations ) {
            // Stations of any other type are skipped, so a list with no CDMXBikeStation adds no
            // markers and sets no click listener.
            if (_station is CDMXBikeStation){
                // The title joins name, bikes, spaces and status with "<<", for example
                // Name<<5<<3<<status, and the click listener passes this whole string, not just
                // the name, to onClickListener.
                val marker = MarkerOptions().position(
                    com.google.android.gms.maps.model.LatLng(
                        _station.lat.toDouble(),
                        _station.lon.toDouble()
                    )
                ).title(
                    "${_station.name()}<<${_station.bikes}<<${_station.spaces}<<${_station.status}"
                )
                // A station without a drawable keeps the map's default marker.
                _station.drawable(context)?.toBitmap()?.let { marker.icon(BitmapDescriptorFactory.fromBitmap(it)) }
                map?.addMarker(marker)

                // Set again for every bike station, each time with an equivalent lambda, so the
                // last one set stays. Returning true consumes the click, so the map's default
                // marker behaviour does not run.
                map?.setOnMarkerClickListener {
                    it.title?.let{
                        onClickListener(it)
                    }
                    true
                }
            }
        }

    }

    override fun setMapLocation(location: LatLng) {
        super.setMapLocation(location)
        // Centres the camera on the given position at zoom level 14; before onMapReady the safe
        // call skips the move.
        val zoom14 = CameraUpdateFactory.newLatLngZoom(
            com.google.android.gms.maps.model.LatLng(
                location.latitude,
                location.longitude
            ), 14f
        )
        map?.moveCamera(zoom14)
    }

    override fun onMapReady(gMap: GoogleMap) {
        map = gMap

        callback?.let{
            it()
        }

    }
}
