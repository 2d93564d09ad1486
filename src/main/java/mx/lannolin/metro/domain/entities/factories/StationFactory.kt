/*
 * Wraps a FullStopsInfo query result in a Station implementation chosen by Region; the when is an
 * expression, so adding a Region case forces a new branch here.
 */
package mx.lannolin.metro.domain.entities.factories

import mx.lannolin.metro.data.db.models.FullStopsInfo
import mx.lannolin.metro.domain.entities.CDMXStation
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.usecases.unzip.Region

class StationFactory {
    companion object {
        fun create(fullStopsInfo: FullStopsInfo, region: Region): Station {
            val station = when (region) {
                Region.CDMX -> CDMXStation(fullStopsInfo)
                Region.NYC -> CDMXStation(fullStopsInfo)
            }
            return station
        }
    }
}
