/*
 * Navigates from a route fragment to the station search, the found route or its map. Each helper
 * logs the step and passes its one argument in a Bundle, under the key that the target fragment
 * reads.
 */
package mx.lannolin.metro.ui.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import mx.lannolin.metro.R
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.usecases.routes.ShowRouteDatasource
import mx.lannolin.metro.ui.route.CreateRouteSearchStationFragment
import mx.lannolin.metro.ui.route.ShowRouteCreatedFragment

private const val ROUTE_TAG = "RouteExtensions"

/**
 * Abre la busqueda de estaciones para el origen o el destino de la ruta
 *
 * @param routeEndPoint: "origin" o "destination"
 */
fun createRouteSearchStation(fragment: Fragment, routeEndPoint: String) {
    RTWWLog.d(ROUTE_TAG, "Lanzando busqueda de estacion para $routeEndPoint")
    // navigate throws when the current destination has no action with this id. Call it only from a
    // destination whose graph defines the action.
    fragment.findNavController().navigate(
            R.id.action_create_route_find_station, Bundle().apply {
        putString(CreateRouteSearchStationFragment.PARAM_STATION_TYPE_SEARCH, routeEndPoint)
    }
    )
}

/**
 * Muestra la ruta encontrada
 */
fun showRouteFragment(fragment: Fragment, datasource: ShowRouteDatasource) {
    RTWWLog.d(ROUTE_TAG, "Lanzando ruta de ${datasource.origin.stopId} a ${datasource.destination.stopId}")
    fragment.findNavController().navigate(
            R.id.action_route_show_route_fragment, Bundle().apply {
        // The Bundle keeps the datasource as a Serializable. The route screen reads it back under
        // PARAM_RESULT.
        putSerializable(ShowRouteCreatedFragment.PARAM_RESULT, datasource)
    }
    )
}

/**
 * Muestra la ruta encontrada en el mapa
 */
fun showRouteMapFragment(fragment: Fragment, datasource: ShowRouteDatasource?) {
    RTWWLog.d(ROUTE_TAG, "Lanzando mapa de la ruta")
    fragment.findNavController().navigate(
            R.id.action_nav_route_show_route_fragment_to_nav_route_show_route_map_fragment, Bundle().apply {
        // The datasource may be null. The map screen then gets null under the same PARAM_RESULT
        // key that the route screen uses.
        putSerializable(ShowRouteCreatedFragment.PARAM_RESULT, datasource)
    }
    )
}
