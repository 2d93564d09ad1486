/*
 * Exposes the device position as observable LiveData that may hold null.
 */
package mx.lannolin.metro.device.adapters

import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLng

interface LocationAdapter{
    val currentLocation : LiveData<LatLng?>
}
