/* Stand-in for Google Maps' BitmapDescriptor (play-services-maps), because the map only works
   through Google Play services on a device. Keeps the bitmap of a marker icon. */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
