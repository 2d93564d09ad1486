/*
 * Carries one stop of a trip together with its agency and route fields, filled by Room from the
 * columns named in ColumnInfo and passable as Parcelable or Serializable.
 */
package mx.lannolin.metro.data.db.models

import android.os.Parcelable
import androidx.room.ColumnInfo
import kotlinx.parcelize.Parcelize

import java.io.Serializable

/**
 * Latitude and longitude are strings and must be parsed before any math; distance and keyName have
 * no ColumnInfo, so Room matches them by field name, and distance stays 0.0 unless a value is
 * given.
 */
@Parcelize
data class FullStopsInfo(
    val id: Int = 0,
    @ColumnInfo(name = "trip_id") val tripId: String,
    @ColumnInfo(name = "stop_sequence") val sequence: String,
    @ColumnInfo(name = "stop_id") val stopId: String,
    @ColumnInfo(name = "stop_headsign") val stopHeadsign: String,
    @ColumnInfo(name = "stop_name") val stopName: String,
    @ColumnInfo(name = "stop_desc") val desc: String,
    @ColumnInfo(name = "stop_lat") val lat: String,
    @ColumnInfo(name = "stop_lon") val lon: String,
    @ColumnInfo(name = "agency_name") val agencyName: String,
    @ColumnInfo(name = "agency_id") val agencyId: String,
    @ColumnInfo(name = "route_color") val routeColor: String,
    @ColumnInfo(name = "route_short_name") val routeShortName: String,
    val distance: Double = 0.0,
    val keyName: String
) : Parcelable, Serializable
