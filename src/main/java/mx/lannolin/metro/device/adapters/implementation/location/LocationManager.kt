/*
 * Supplies the device's last known position as LiveData for the LocationAdapter interface. A
 * liveData coroutine builds the value each time currentLocation is read. If neither location
 * permission is granted it emits null. Otherwise it awaits the fused provider's last location and
 * emits its coordinates, or 0.0, 0.0 when the provider has none.
 */
package mx.lannolin.metro.device.adapters.implementation.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.tasks.await
import mx.lannolin.metro.device.adapters.LatLng
import mx.lannolin.metro.device.adapters.LocationAdapter

class LocationManager(private val context: Context): LocationAdapter {

    var fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Each read returns a new LiveData, and its block runs once that LiveData gets an active
     * observer, so each observer triggers its own lookup.
     */
    override val currentLocation: LiveData<LatLng?> get() = liveData {
        // Either fine or coarse permission is enough; only when both are denied does it emit null
        // and stop.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            ) {
            emit(null)
            return@liveData
        }

        val location = LocationServices.getFusedLocationProviderClient(context).lastLocation.await()

        if (location != null){
            val latlng = LatLng(location.latitude, location.longitude )
            emit(latlng)
        }else{
            // With no known last location, observers get a LatLng of 0.0, 0.0 rather than null;
            // NearestGoogleMapManager.drawStations leaves such a position out of its bounds.
            val lastLocation = Location("")
            lastLocation.latitude = 0.0
            lastLocation.longitude = 0.0
            val lastLatLng = LatLng(lastLocation.latitude, lastLocation.longitude)
            emit(lastLatLng)
        }
    }
}
