/*
 * Logs a prepared list of agency app configs, then passes the whole list to the repository in one
 * suspending insert call.
 */
package mx.lannolin.metro.domain.usecases.unzip

import android.util.Log

import mx.lannolin.metro.data.db.entities.AgencyAppConfig
import mx.lannolin.metro.domain.repositories.AgencyAppConfigRepository

class InsertAgencyAppConfigs(
    private val agencies: List<AgencyAppConfig>,
    private val agencyRepository: AgencyAppConfigRepository
) {

    suspend operator fun invoke() {
        Log.d(LoadDatabase.TAG_AGENCIES_CONFIG, agencies.toString())
        Log.d(LoadDatabase.TAG_AGENCIES_CONFIG, "transfers size = ${agencies.size}")
        agencyRepository.insert(agencies)
        // Logged only after insert returns, so it is skipped if the insert throws.
        Log.d(LoadDatabase.TAG_AGENCIES_CONFIG, "Termine de insertar la lista de ${LoadDatabase.TAG_AGENCIES_CONFIG}")
    }

}
