package mx.lannolin.metro.ui.bikes

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mx.lannolin.metro.domain.usecases.unzip.Region

/**
 *
 * ## BikesViewModelFactory
 * @see BikesViewModel
 *
 * Clase de fábrica que nos ayudará a recuperar el ViewModel de las estaciones de bicicletas
 */
class BikesViewModelFactory (
    private val context: Context,
    private val region : Region
) : ViewModelProvider.Factory {

    /**
     *
     * Recuperar el ViewModel para consultar la lista de estaciones
     *
     * @param modelClass - una clase que deberá ser instanciada para recibir el ViewModel
     * @return el ViewModel
     *
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored. Every request yields a BikesViewModel built with this context and
        // region, and the cast is unchecked.
        return (BikesViewModel(context, region) as T)
    }
}
