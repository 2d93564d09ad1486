/*
 * Chooses the BikesRepository for a Region once, at construction, and exposes it through
 * repository; the when must cover every Region case.
 */
package mx.lannolin.metro.data.rest.factories

import mx.lannolin.metro.data.rest.cdmx.CDMXBikesRepositoryImpl
import mx.lannolin.metro.domain.repositories.BikesRepository
import mx.lannolin.metro.domain.usecases.unzip.Region

class BikesRepositoryFactory(region: Region) {
    val repository: BikesRepository = when (region) {
        Region.CDMX -> CDMXBikesRepositoryImpl()
        Region.NYC -> CDMXBikesRepositoryImpl()
    }
}
