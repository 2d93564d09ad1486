/*
 * Fetches Ecobici stations from the remote service and maps each one into a CDMXBikeStation tagged
 * with the given agency's name, its id and the Ecobici color. A failed request is logged and gives
 * an empty list instead of an exception.
 */
package mx.lannolin.metro.data.rest.cdmx

import android.content.Context
import android.util.Log
import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.entities.CDMXBikeStation
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.repositories.BikesRepository
import mx.lannolin.metro.ui.extensions.capitalizeWords

class CDMXBikesRepositoryImpl: BikesRepository {

    companion object{
        val TAG = this::class.java.simpleName
    }

    override suspend fun getStations(agency: Agency, context: Context): List<Station> {
        // A thrown exception becomes null, and an unsuccessful HTTP response also has a null body,
        // so both cases return an empty list.
        val listEcobici = try {
            APIEcobiciService.createService(CDMXApi::class.java).getBikes().body()
        }catch (e: Exception){
            RTWWLog.e(TAG,"Error getting the Ecobici data",e)
            null
        }

        Log.d(TAG,"Respuesta de las estaciones de ecobici")
        Log.d(TAG,listEcobici.toString())
        val listCDMXBikeStations = arrayListOf<Station>()
        listEcobici?.forEach{
            // The numeric id fills the first identifier fields, once as a Long and twice as text,
            // e.g. id 27 gives 27L, "27", "27".
            listCDMXBikeStations.add(CDMXBikeStation(
                it.id.toLong(),
                "",
                it.id.toString(),
                it.id.toString(),
                capitalizeWords(agency.name),
                it.name,
                it.address,
                it.lat,
                it.lon,
                capitalizeWords(agency.name),
                agency.agencyId,
                context.resources.getString(R.color.colorEcobici),
                capitalizeWords(agency.name),
                it.bikes,
                it.spaces,
                it.status,
                it.stationType
            ))
        }

        return listCDMXBikeStations
    }
}
