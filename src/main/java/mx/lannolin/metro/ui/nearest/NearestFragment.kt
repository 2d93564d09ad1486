/*
 * Shows a map of the stations closest to the user's position, for the agency passed in the host
 * activity's intent. On view creation it builds the view model, puts the map fragment from
 * MapFactory into map_container, and asks for fine location permission once the map is ready. When
 * permission is held or later granted, requestLocation observes the device location. For each
 * non-null fix it queries nearby stations, then centres the map and draws them. The map adapter
 * and agency are fragment state read by these asynchronous callbacks.
 */
package mx.lannolin.metro.ui.nearest

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import mx.lannolin.metro.App
import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.device.adapters.LatLng
import mx.lannolin.metro.device.adapters.MapAdapter
import mx.lannolin.metro.device.adapters.factories.MapFactory
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.utils.helpers.AnalitycsHelper

class NearestFragment : Fragment(R.layout.fragment_nearest) {
    companion object {
        /**
         * This request code is matched in onRequestPermissionsResult to tell this location prompt
         * apart from other permission results.
         */
        const val PERMISSION_REQUEST_LOCATION_CODE = 10001
        private val TAG = this::class.java.simpleName
    }

    private lateinit var viewModel: NearestViewModel
    /**
     * It stays null until onViewCreated takes it from MapFactory; the callbacks use ?. so they
     * draw nothing without an adapter.
     */
    private var map: MapAdapter? = null
    /**
     * Its agencyId gates the station lookup in requestLocation; while it is null, location updates
     * trigger no query.
     */
    private var agency: Agency? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing removes items added earlier by the activity or other fragments, so this screen
        // shows no options.
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The custom factory passes the context and App.region into the view model constructor.
        viewModel = ViewModelProviders.of(
            this,
            NearestViewModelFactory(
                requireContext(),
                App.region
            )
        )[NearestViewModel::class.java]
        context?.let {
            val mapFactory = MapFactory(it, MapFactory.NEAREST)
            val mapFragment = mapFactory.supportMap
            // supportMap can be null; the transaction runs only when a fragment exists, while the
            // adapter is taken either way.
            if (mapFragment != null) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.map_container, mapFragment)
                    .commit()
            }
            map = mapFactory.adapter
            // Permission is requested only after the map finishes loading, so location results can
            // move an already ready map.
            map?.getMapAsync(it) {
                RTWWLog.d(TAG, ">>>>> Termine de cargar el callback")
                requestPermission()
            }
        }
        agency = requireActivity().intent.extras?.get("param_agency_name") as Agency
        agency?.let { ag ->
            AnalitycsHelper.Events.logNearest(App.region, ag, context)
        }
    }

    private fun requestPermission() {
        this.activity?.let {
            /*Check for current permission*/
            if (ContextCompat.checkSelfPermission(
                    it, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    PERMISSION_REQUEST_LOCATION_CODE
                )
            }
            /*Check if permission was granted */
            if (ContextCompat.checkSelfPermission(
                    it, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED) {
                requestLocation()
            }
        }
    }

    private fun requestLocation() {
        context?.let {
            // Observing with viewLifecycleOwner stops updates when the view is destroyed; each new
            // location starts another station query.
            viewModel.getLocation().observe(viewLifecycleOwner, { location ->
                RTWWLog.d(TAG, location.toString())
                val agencyId = agency?.agencyId
                if (agencyId != null && location != null) {
                    viewModel.getClosestStations(agencyId, location).observe(
                        viewLifecycleOwner, { stations ->
                            RTWWLog.d(TAG, stations.toString())
                            /*Configure map*/
                            map?.setMapLocation(LatLng(location.latitude, location.longitude))
                            map?.drawStations(stations)
                        })
                }
            })
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray,
    ) {
        // Only the first result is checked because a single permission was requested; an empty
        // array, as after a cancelled dialog, does nothing.
        if (requestCode == PERMISSION_REQUEST_LOCATION_CODE && (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            requestLocation()
        }
    }
}
