/*
 * Declares one suspend call that loads the stations for an agency, given a Context.
 */
package mx.lannolin.metro.domain.repositories

import android.content.Context
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.domain.entities.Station

interface BikesRepository {
    suspend  fun getStations(agency: Agency, context: Context, ): List<Station>
}
