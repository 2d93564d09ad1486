package mx.lannolin.metro.device.adapters

/**
 * The map adapters and their Google implementations share one coordinate type.
 */
typealias LatLng = com.google.android.gms.maps.model.LatLng
