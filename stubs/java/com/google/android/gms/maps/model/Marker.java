/* Stand-in for Google Maps' Marker (play-services-maps), because the map only works through
   Google Play services on a device. A marker the map stand-in keeps, read back by tests. */
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    /** Null when the marker keeps the default icon. */
    public BitmapDescriptor getIcon() {
        return icon;
    }
}
