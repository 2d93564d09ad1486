/*
 * Wraps a Google Map in a SupportMapFragment behind MapAdapter, using the same ready-callback and
 * permission setup as the other map manager. drawStations takes one flat station list in drawing
 * order and starts a new 10px polyline each time tripId changes between neighbouring stations.
 * Finished polylines are collected and added only after the loop, in reverse order. Markers are
 * added once per distinct coordinate string, and the camera then centres on the selected station
 * at zoom 14.
 */
package mx.lannolin.metro.device.adapters.implementation.maps.google

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

import mx.lannolin.metro.device.adapters.LatLng
import mx.lannolin.metro.device.adapters.MapAdapter
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.extensions.entities.color
import mx.lannolin.metro.domain.extensions.entities.name
import mx.lannolin.metro.ui.extensions.toBitmap

class StationsV2GoogleMapManager(
    private val context: Context,
    private val fragment: SupportMapFragment?,
    override var location: LatLng? = null,
) : MapAdapter {

    /**
     * Null until getMapAsync's callback runs; every draw below goes through map?. and is skipped
     * before that.
     */
    private var map: GoogleMap? = null

    @Suppress("DEPRECATION")
    override fun getMapAsync(context: Context, callback: () -> Unit) {
        // A null fragment skips the callback completely and leaves only a warning in the log.
        fragment?.getMapAsync { googleMap ->
            map = googleMap

            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                map?.isMyLocationEnabled = true
            }

            // Invoked only after map is stored, so drawing from inside the callback works.
            callback.invoke()
        } ?: Log.w(TAG, "The map instance is null")
    }

    /**
     * Trips must come as unbroken runs in routes: the tripIds A, A, B, A give three polylines, not
     * two.
     */
    override fun drawStations(stationSelected: Station, routes: List<Station>) {

        val mapOfLoc: MutableMap<String, MutableList<Station>> = mutableMapOf()
        val polylinesToDraw = mutableListOf<PolylineOptions>()

        val calculatePolyline = stationSelected.calculatePolyline

        // Holds the previous station's trip so that a change can be detected.
        var oldTripId = ""
        var currentPolyline: PolylineOptions? = null

        routes.forEach { stationToDraw ->
            val marker = MarkerOptions()
                .position(com.google.android.gms.maps.model.LatLng(stationToDraw.lat, stationToDraw.lon))
                .title(stationToDraw.name())
                .snippet("${stationToDraw.routeName(context)} - ${stationToDraw.agencyName}")

            stationToDraw.drawableWithSize(context, 60, 60)?.let { img ->
                marker.icon(
                    BitmapDescriptorFactory.fromBitmap(
                        img.toBitmap()
                    )
                )
            } ?: RTWWLog.d(TAG, "No image generated for $stationToDraw")

            if (calculatePolyline) {
                // A new trip starts a new polyline
                if (oldTripId.isEmpty() || oldTripId != stationToDraw.tripId) {
                    // The finished line is saved before currentPolyline is replaced, so no trip is
                    // lost.
                    currentPolyline?.let { polylinesToDraw.add(it) }
                    currentPolyline = PolylineOptions()
                        .clickable(true)
                        .width(10.0f)
                    // Each line takes its colour from the first station of its run only.
                    currentPolyline?.color(stationToDraw.color())
                }

                currentPolyline?.add(
                    com.google.android.gms.maps.model.LatLng(
                        stationToDraw.lat,
                        stationToDraw.lon
                    )
                )

                // Updated only when polylines are being built; otherwise the trip fields stay
                // unused.
                oldTripId = stationToDraw.tripId
            }

            // Only the first station found at a coordinate gets a marker
            mapOfLoc["${stationToDraw.lat}, ${stationToDraw.lon}"]
                ?.apply { add(stationToDraw) }?.also {
                    mapOfLoc["${stationToDraw.lat}, ${stationToDraw.lon}"] = it
                } ?: mutableListOf<Station>().apply { add(stationToDraw) }.apply {
                mapOfLoc["${stationToDraw.lat}, ${stationToDraw.lon}"] = this
                map?.addMarker(marker)
            }

        }

        // The last run is never pushed inside the loop, so it is flushed here; currentPolyline is
        // still null when calculatePolyline is false.
        currentPolyline?.let { polylinesToDraw.add(it) }

        if (calculatePolyline) {
            // The lines are added in the reverse of the order their trips appeared in routes.
            polylinesToDraw.reversed().forEach {
                map?.addPolyline(it)
            }
        }

        // The camera moves to the selected station at zoom 14 whether or not anything was drawn.
        map?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                com.google.android.gms.maps.model.LatLng(
                    stationSelected.lat,
                    stationSelected.lon
                ), 14f
            )
        )
    }

    companion object {
        /**
         * Tag for the warning and debug logs written by this class.
         */
        private const val TAG = "GoogleMapManager"
    }
}
