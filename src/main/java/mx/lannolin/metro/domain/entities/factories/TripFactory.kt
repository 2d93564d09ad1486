/*
 * Turns a TripWithStations database record into the Trip domain type for the given Region; each
 * Region case must be handled for the when expression to compile.
 */
package mx.lannolin.metro.domain.entities.factories

import mx.lannolin.metro.data.db.entities.TripWithStations
import mx.lannolin.metro.domain.entities.CDMXTrip
import mx.lannolin.metro.domain.entities.Trip
import mx.lannolin.metro.domain.usecases.unzip.Region

class TripFactory {
    companion object {
        fun create(trip: TripWithStations, region: Region): Trip {
            val extensions = when (region) {
                Region.CDMX -> CDMXTrip(trip)
                Region.NYC -> CDMXTrip(trip)
            }
            return extensions
        }
    }
}
