/* Stand-in for FusedLocationProviderClient (play-services-location), because the fused location
   provider only works through Google Play services on a device. It hands on the platform
   LocationManager's last known location: GPS, then network, then fused, then passive. */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
            LocationManager.FUSED_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** A task with the last known location, or null when no provider has one. */
    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            List<String> available = manager.getAllProviders();
            for (String provider : PROVIDERS) {
                Location location = available.contains(provider) ? manager.getLastKnownLocation(provider) : null;
                if (location != null) {
                    return Tasks.forResult(location);
                }
            }
        } catch (SecurityException ex) {
            return Tasks.forException(ex);
        }
        return Tasks.forResult(null);
    }
}
