package mx.lannolin.metro.data.db.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.io.Serializable

/**
 * Both Parcelable and Serializable, so it can be passed either way; lat and lon stay strings, and
 * distance defaults to 0.0.
 */
@Parcelize
data class FullStopsInfo(
    val id: Int = 0,
    val tripId: String,
    val sequence: String,
    val stopId: String,
    val stopHeadsign: String,
    val stopName: String,
    val desc: String,
    val lat: String,
    val lon: String,
    val agencyName: String,
    val agencyId: String,
    val routeColor: String,
    val routeShortName: String,
    val distance: Double = 0.0,
    val keyName: String
) : Parcelable, Serializable
