/*
 * Declares map operations: a caller loads the map with getMapAsync and then draws stations or sets
 * a location. Each drawStations overload by default only writes a debug log, so an implementation
 * overrides just the variants it supports.
 */
package mx.lannolin.metro.device.adapters

import android.content.Context
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import mx.lannolin.metro.domain.entities.Station

interface MapAdapter {
    fun getMapAsync(context: Context, callback: () -> Unit)

    fun drawStations(stations: List<Station>) { Log.d(TAG, "Not implemented ...") }
    fun drawStations(stations: List<Station>, onClickListener: (String) -> Unit) { Log.d(TAG, "Not implemented ...") }
    fun drawStations(station: Station, routes: List<Station>) { Log.d(TAG, "Not implemented ...") }
    fun drawStations(station: Station, routes: Map<String, List<Station>>) { Log.d(TAG, "Not implemented ...") }
    var location : LatLng?

    fun setMapLocation(location: LatLng) {
        this.location = location
    }
    companion object {
        private const val TAG = "MapAdapter"
    }
}
