package mx.lannolin.metro.ui.bikes

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.rest.factories.BikesRepositoryFactory
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.repositories.BikesRepository
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.ui.base.BaseViewModel

/**
 * Clase para abstraer peticiones al repositorio de bicicletas
 *
 * Importante: ViewModel no tiene acceso al ciclo de vida
 */
class BikesViewModel(context: Context, region: Region ) : BaseViewModel(context, region) {

    // Repositorio de bicicletas
    private val bikesRepository: BikesRepository =  BikesRepositoryFactory(region).repository

    /**
     *
     * La función retorna el catálogo de estaciones de bicicletas
     * @param context es el contexto que se pasa al repositorio
     * @param agency es una clase que define la agencia a la que se está consultando
     * @return un LiveData de una lista de Estación, lo devuelve asíncronamente
     */
    fun stations(agency: Agency, context : Context): LiveData<List<Station>> {
        // Función que necesita ser llamada por una corrutina
        return liveData {
            // The block runs when the LiveData is first observed and emits a single list. Each
            // call to stations() builds a new LiveData and fetches again.
            emit(bikesRepository.getStations(agency,context))
        }
    }
}
