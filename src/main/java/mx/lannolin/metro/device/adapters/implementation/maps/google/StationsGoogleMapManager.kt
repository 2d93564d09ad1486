/*
 * Wraps a Google Map in a SupportMapFragment behind MapAdapter. getMapAsync keeps the map once it
 * is ready, turns on the my-location layer if a location permission is granted, and then runs the
 * caller's callback. drawStations draws on that stored map. It walks each destination's stations
 * trip by trip, adds one marker for each distinct coordinate, and can add one polyline for each
 * trip, tagged with the destination key. Then it centres the camera on the selected station. Calls
 * to drawStations made before the callback fires draw nothing, because every map call is
 * null-safe.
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

class StationsGoogleMapManager(
    private val context: Context,
    private val fragment: SupportMapFragment?,
    override var location: LatLng? = null,
) : MapAdapter {

    /**
     * Stays null until the fragment hands over the map, so it must be set before drawStations can
     * show anything.
     */
    private var map: GoogleMap? = null

    @Suppress("DEPRECATION")
    override fun getMapAsync(context: Context, callback: () -> Unit) {
        // getMapAsync returns Unit, so the Elvis branch is taken only when fragment is null; then
        // only a warning is logged and callback never runs.
        fragment?.getMapAsync { googleMap ->
            map = googleMap

            // Either the fine or the coarse permission is enough to turn on the my-location layer.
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

            // Runs after map is assigned, so the callback can call drawStations right away.
            callback.invoke()
        } ?: Log.w(TAG, "The map instance is null")
    }

    override fun drawStations(station: Station, routes: Map<String, List<Station>>) {

        // The keys are "lat, lon" strings built from the Double values, so two stations share a
        // marker only when both coordinates print exactly the same.
        val mapOfLoc: MutableMap<String, MutableList<Station>> = mutableMapOf()

        // Read once from the selected station; it controls both collecting polyline points and
        // adding the polylines.
        val calculatePolyline = station.calculatePolyline

        for ((incomingDestination, routeStations) in routes) {
            // Each tripId under a destination gets its own 2px clickable polyline, so two trips
            // for one destination give two lines with the same tag.
            routeStations.groupBy { it.tripId }.forEach { (_, stations) ->
                val polylineOptions =
                    PolylineOptions().clickable(true).width(2.0f)

                // Sorting by numeric sequence joins the points in stop order no matter how the
                // list arrived.
                stations.sortedBy { it.sequence.toInt() }.forEach { stationToDraw ->
                    val marker = MarkerOptions()
                        .position(com.google.android.gms.maps.model.LatLng(stationToDraw.lat, stationToDraw.lon))
                        .title(stationToDraw.name())
                        .snippet("${stationToDraw.routeName(context)}-${stationToDraw.agencyName}")

                    // When no 60x60 drawable is produced, the marker keeps the default pin and the
                    // miss is only logged.
                    stationToDraw.drawableWithSize(context, 60, 60)?.let { img ->
                        marker.icon(
                            BitmapDescriptorFactory.fromBitmap(
                                img.toBitmap()
                            )
                        )
                    } ?: RTWWLog.d(TAG, "No image generated for $stationToDraw")

                    // Only the first station found at a coordinate gets a marker
                    mapOfLoc["${stationToDraw.lat}, ${stationToDraw.lon}"]
                        ?.apply { add(station) }?.also {
                            mapOfLoc["${stationToDraw.lat}, ${stationToDraw.lon}"] = it
                        } ?: mutableListOf<Station>().apply { add(station) }.apply {
                            // This is reached only for a key not yet in the map, so addMarker runs
                            // once per coordinate string, for the first station seen there.
                            mapOfLoc["${stationToDraw.lat}, ${stationToDraw.lon}"] = this
                            map?.addMarker(marker)
                        }

                    // color is reset for every station, so the whole line takes the colour of the
                    // last station in sequence order.
                    if (calculatePolyline) {
                        polylineOptions
                            .color(stationToDraw.color())

                        polylineOptions.add(
                            com.google.android.gms.maps.model.LatLng(
                                stationToDraw.lat,
                                stationToDraw.lon
                            )
                        )
                    }
                }

                if (calculatePolyline) {
                    // The tag is the routes key the trip was listed under.
                    map?.addPolyline(polylineOptions)?.tag = incomingDestination
                }
            }
        }

        // The camera always moves to the selected station at zoom 14, even when routes is empty or
        // the map has no markers.
        map?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                com.google.android.gms.maps.model.LatLng(
                    station.lat,
                    station.lon
                ), 14f
            )
        )
    }

    companion object {
        private const val TAG = "StationsV2GoogleMapManager"
    }
}
