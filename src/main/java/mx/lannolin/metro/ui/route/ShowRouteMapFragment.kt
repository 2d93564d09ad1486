/*
 * Draws the stations of a computed route on a map. onViewCreated reads the same
 * ShowRouteDatasource argument that ShowRouteCreatedFragment uses. It collects the station of each
 * route step and groups them by the full name of their route. The MapAdapter draws them only after
 * its asynchronous map load calls back. The factory's map fragment is placed into map_container
 * through the child fragment manager.
 */
package mx.lannolin.metro.ui.route

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import mx.lannolin.metro.R
import mx.lannolin.metro.device.adapters.MapAdapter
import mx.lannolin.metro.device.adapters.factories.MapFactory
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.usecases.routes.ShowRouteDatasource
import mx.lannolin.metro.utils.helpers.AnalitycsHelper

class ShowRouteMapFragment: Fragment(R.layout.fragment_station_map) {
    companion object {
        private val TAG = "ShowRouteMapFragment"
    }
    private var datasource: ShowRouteDatasource? = null
    /**
     * Taken from the factory before getMapAsync, so the callback can reach it.
     */
    private var map: MapAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalitycsHelper.Events.logScreen(javaClass.simpleName, context)
        arguments?.let {
            datasource = it.getSerializable(ShowRouteCreatedFragment.PARAM_RESULT) as? ShowRouteDatasource
        }
        context?.let { ctx ->
            val factory = MapFactory(ctx, MapFactory.SEARCH)
            map = factory.adapter
            // Keeps the order of data.routes, so the first element is the station of the first
            // route step.
            val stations = arrayListOf<Station>()
            datasource?.data?.routes?.forEach {
                stations.add(it.station())
            }

            // Stations grouped by the full name of their route
            val stationMap = mutableMapOf<String, MutableList<Station>>()
            stations.forEach { station ->
                val list = stationMap.getOrPut(station.routeFullName(ctx)) { mutableListOf() }
                list.add(station)
            }

            // Drawing waits for this callback because the map is not ready until then.
            map?.getMapAsync(ctx) {
                RTWWLog.d(TAG, ">>>>> Termine de cargar el callback")
                map?.drawStations(stations.first(), stationMap)
            }

            // If supportMap is null, nothing is added to the container.
            factory.supportMap?.let {
                this.childFragmentManager.beginTransaction().apply {
                    replace(R.id.map_container, it)
                    commit()
                }
            }
        }
    }
}
