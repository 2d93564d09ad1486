/*
 * Sums up a computed route for display. It counts transfers and stations and adds up the
 * straight-line distance between consecutive route rows, then formats that distance as text. All
 * counting runs once in init, so the values are fixed when the object is built.
 */
package mx.lannolin.metro.domain.usecases.routes

import android.location.Location

import java.io.Serializable

import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.ui.route.model.RowSearchPath
import mx.lannolin.metro.ui.route.model.TransferRowSearchPath

data class ShowRouteDatasource(
    val origin: Station,
    val destination: Station,
    val data: FindShorterPathImpl.RouteResult,
    val cost: String,
    val time: String,
) : Serializable {
    /**
     * Metres, summed from Location.distanceTo between neighbouring rows.
     */
    private var totalDistance: Double = 0.0
    var numberTransfers: Int = 0
        private set

    var numberStations: Int = 0
        private set

    init {
        // Each row but the last adds its distance to the next row and counts as a transfer if it
        // is a TransferRowSearchPath, otherwise as a station. The last row always counts as a
        // station. For example, rows A, T, B give one transfer and two stations. An empty route
        // leaves everything at zero.
        data.routes.forEachIndexed { index, row ->
            data.routes.indices.last.let { last ->
                if (index + 1 <= last) {
                    val destination = data.routes[index + 1]
                    val locationRow = Location("origin").apply {
                        latitude = row.station().lat
                        longitude = row.station().lon
                    }
                    val locationDestination = Location("destination").apply {
                        latitude = destination.station().lat
                        longitude = destination.station().lon
                    }
                    if (row is TransferRowSearchPath) {
                        numberTransfers += 1
                    } else {
                        numberStations += 1
                    }
                    totalDistance += locationRow.distanceTo(locationDestination)
                } else {
                    numberStations += 1
                }
            }
        }
    }

    /**
     * The unit switches at 1000 m, so 1534.2 m shows as "1.53 km" and 850 m as "850.0 metros".
     */
    val distance: String
        get() = if (totalDistance >= 1000) {
            "%.2f km".format(totalDistance / 1000.0) //if greater than 1000 m then display it km
        } else if (totalDistance < 1000) {
            "%.1f metros".format(totalDistance)
        } else {
            ""
        }

    val isQuickest: Boolean get() = data.isQuickest
}
