/*
 * Shows one station and its agency's stops on a map. The station id comes from the arguments. The
 * station is looked up through an activity-scoped view model, which then loads the agency's stops
 * on a background coroutine. Meanwhile a map adapter is built and its support map fragment is put
 * in map_container. The stop list comes back through stations(), and that observer polls with a
 * Handler until the map's async callback sets isMapLoaded, then draws the station and its routes.
 */
package mx.lannolin.metro.ui.stationmap

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.lannolin.metro.App
import mx.lannolin.metro.R
import mx.lannolin.metro.device.adapters.MapAdapter
import mx.lannolin.metro.device.adapters.factories.MapFactory
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.utils.helpers.AnalitycsHelper
import androidx.fragment.app.Fragment

class StationMapFragment : Fragment(R.layout.fragment_station_map) {

    /**
     * Scoped to the activity, so fragments of the same activity share one instance and its
     * stations LiveData.
     */
    private lateinit var viewModel: StationsMapViewModel
    private var map: MapAdapter? = null
    private var station: Station? = null
    /**
     * Set true only by the getMapAsync callback, and read by the polling runnable in observers().
     */
    private var isMapLoaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment has no activity when its view is created.
        activity?.let {
            viewModel = ViewModelProviders.of(
                it,
                StationsMapViewModelFactory(it, App.region)
            ).get(StationsMapViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        AnalitycsHelper.Events.logScreen(javaClass.simpleName, context)

        // Without a station id nothing is loaded and no stations observer is registered.
        arguments?.getString("param_station_id")?.let { stationId ->
            viewModel.findStationById(stationId).observe(
                viewLifecycleOwner,
                { theStation ->
                    RTWWLog.d(TAG, "Retorne de buscar la información de la estación. $stationId")
                    // Kept so the stations observer can draw it; if the stations observer fires
                    // while this is still null, that delivery draws nothing.
                    station = theStation
                    // findAgencyStopsV2 suspends, so it runs in a coroutine that ends with the
                    // view. Its result arrives through viewModel.stations(), whose observer clears
                    // the loading flag set here.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                        viewModel.setLoading(true)
                        viewModel.findAgencyStopsV2(theStation.agencyId)
                    }
                    // Each delivery of the station builds a new factory and adapter and replaces
                    // map.
                    context?.let { ctx ->
                        val factory = MapFactory(ctx, MapFactory.STATIONS_V2)
                        map = factory.adapter
                        context?.let { ctx1 ->
                            map?.getMapAsync(ctx1) {
                                RTWWLog.d(TAG, ">>>>> Termine de cargar el callback")
                                isMapLoaded = true
                            }
                            // replace, not add, so a repeated delivery swaps the map fragment
                            // instead of stacking another one.
                            factory.supportMap?.let { supportMap ->
                                childFragmentManager.beginTransaction()
                                    .replace(
                                        R.id.map_container,
                                        supportMap
                                    )
                                    .commit()
                            }
                        }
                    }

                }
            )
            observers()
        }
    }

    private fun observers() {
        viewModel.stations().observe(
            viewLifecycleOwner,
            { stations ->
                viewModel.setLoading(false)
                RTWWLog.d(TAG, "Retorne de obtener la lista de trips $stations")
                station?.let {
                    // Used both for the first post and for every retry: if the map is still
                    // loading, it is checked every 500 ms until the callback fires.
                    val delay = if (isMapLoaded) 0L else 500L

                    // The no-argument Handler binds to the current thread's looper; LiveData
                    // observers run on the main thread, so the retries do too.
                    val handler = Handler()
                    // Keep retrying until the map has finished loading
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            // The retries end with the view.
                            if (view == null) return
                            if (isMapLoaded) {
                                // Draws with the station and list captured when this delivery
                                // arrived.
                                map?.drawStations(station = it, routes = stations)
                            } else {
                                handler.postDelayed(this, delay)
                            }
                        }
                    }, delay)
                }
                RTWWLog.d(TAG, "Trips group $stations")
            }
        )
    }

    companion object {
        private val TAG = StationMapFragment::class.java.simpleName
    }
}
