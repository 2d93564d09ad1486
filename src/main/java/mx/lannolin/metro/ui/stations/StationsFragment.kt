/*
 * Shows the stops of one trip in a list and lets the user open a stop, one of its transfers, or a
 * map view. onActivityCreated gets the activity-scoped StationsViewModel, reads the trip and stop
 * ids from the arguments, starts the stop search and observes the loading, trip, single-row update
 * and stop-list LiveData. Each new stop list is checked for duplicates, which can lead to an offer
 * to purge the local database. The list then fills the adapter and scrolls to the requested stop.
 * Adapter callbacks send taps to the two showStationOptions overloads, which open a stop directly
 * or show a chooser dialog first.
 */
package mx.lannolin.metro.ui.stations

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import mx.lannolin.metro.App
import mx.lannolin.metro.R
import mx.lannolin.metro.databinding.FragmentStationsBinding
import mx.lannolin.metro.device.preferences.PreferencesManager
import mx.lannolin.metro.device.utils.DeviceUtils
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.extensions.entities.agencyTransfers
import mx.lannolin.metro.domain.extensions.entities.name
import mx.lannolin.metro.ui.extensions.capitalizeWords
import mx.lannolin.metro.ui.extensions.openStationMap
import mx.lannolin.metro.ui.extensions.openStationSelected
import mx.lannolin.metro.ui.extensions.resetApp
import mx.lannolin.metro.ui.lines.LinesActivity
import mx.lannolin.metro.utils.helpers.AnalitycsHelper
import mx.lannolin.metro.utils.helpers.ViewUtils

class StationsFragment : Fragment(R.layout.fragment_stations) {

    companion object {
        private const val TAG = "StationsFragment"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not hold the view
     * after it is destroyed. Every later use goes through safe calls, so a late callback does
     * nothing.
     */
    private var _binding: FragmentStationsBinding? = null
    /**
     * Assigned in onActivityCreated. If the fragment has no activity, an exception is thrown there
     * instead.
     */
    private lateinit var viewModel: StationsViewModel
    /**
     * Built when the fragment is constructed, before it has a context. The callbacks read context
     * only when they run: a single station, a list of transfers, or a list of issues.
     */
    private val stationsAdapter = StationsAdapter(
        arrayListOf(),
        { station ->
            RTWWLog.d(TAG, "Station onStationClickListener $station")
            showStationOptions(station)
        },
        { transfers ->
            RTWWLog.d(TAG, "Transfers onTransferCLickListener $transfers")
            showStationOptions(transfers)
        },
        { issues ->
            RTWWLog.d(TAG, "Issues in the station $issues")
            ViewUtils.showStationIssues(issues, context)
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentStationsBinding.inflate(layoutInflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ViewModel is scoped to the activity, so fragments in the same activity get the same
        // instance and its cached LiveData.
        activity?.let { activity ->
            viewModel = ViewModelProviders.of(activity, StationsViewModelFactory(activity, App.region))
                .get(StationsViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        AnalitycsHelper.Events.logScreen(this::class.java.simpleName, context)
        val tripId = arguments?.getString("param_trip_id")
        val stationId = arguments?.getString("param_station_id")
        RTWWLog.d(TAG, "tripId=$tripId - stationId=$stationId")

        // If the argument is missing, either absent key or null arguments, the value falls back to
        // false.
        val toMainMenu = arguments?.getBoolean("param_to_main_menu_id", false) ?: false

        // The toolbar is hidden only when this fragment was reached through a back stack entry.
        fragmentManager?.let { if (it.backStackEntryCount != 0) (activity as? LinesActivity)?.showToolbar(false) }
        (activity as? LinesActivity)?.goToMainMenu = toMainMenu

        _binding?.recyclerStations?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = stationsAdapter
        }

        viewModel.loading.observe(viewLifecycleOwner, { loading ->
            (activity as? LinesActivity)?.showLoading(loading)
        })

        // The stop search and the trip, update and list observers are set up only when a trip id
        // was passed.
        if (tripId != null) {
            viewModel.searchStops(tripId)

            viewModel.getTrip(tripId).observe(viewLifecycleOwner, { trip ->
                RTWWLog.d(TAG, "Retorne de buscar los trips disponibles. $trip")
                activity?.actionBar?.title = trip?.shortName?.capitalizeWords()
            })

            // Each emission is a pair of adapter position and new station, so only that row is
            // replaced.
            viewModel.updateStation.observe(viewLifecycleOwner, { updaetStation ->
                val pos = updaetStation.first
                val station = updaetStation.second

                stationsAdapter.updateItem(pos, station)
            })

            // Loading is cleared here, once the stops arrive.
            viewModel.stops.observe(viewLifecycleOwner, { stations ->
                viewModel.setLoading(false)
                checkIntegrity(stations)
                RTWWLog.d(TAG, "Retorne de buscar las estaciones $stations")
                stationsAdapter.setItems(stations)
                // The selected stop id is applied after setItems, so it marks a row of the new
                // list.
                stationsAdapter.stationSelected = stationId
                (activity as? LinesActivity)?.setToolbarTitle(stations.firstOrNull())
                context?.let { activity?.actionBar?.title = stations.firstOrNull()?.routeName(it)?.capitalizeWords() }

                // Scrolls to the first stop whose id matches, for example index 4 leads to
                // scrollToPosition(4). return@observe ends the observer after the first match, so
                // later duplicates are ignored.
                if (stationId != null) {
                    stations.forEachIndexed { index, station ->
                        if (station.stopId == stationId) {
                            _binding?.recyclerStations?.layoutManager?.scrollToPosition(index)
                            return@observe
                        }
                    }
                }
            })
        }

        // Set after the observers are registered, so the loading observer receives the true value.
        viewModel.setLoading(true)
    }

    /**
     * Looks for stations repeated with the same stop id and sequence; if any are found
     * the local data is considered corrupted and the user is informed.
     * @param stations List<Station>
     */
    private fun checkIntegrity(stations: List<Station>) {
        val groupedStops = mutableMapOf<String, MutableList<Station>>()
        stations.forEach { station ->
            val key = "${station.stopId}||${station.sequence}"
            groupedStops.getOrPut(key) { mutableListOf() }.add(station)
        }

        // Any key holding two or more stations triggers one alert, however many groups repeat.
        val possibleDuplicated = groupedStops.filter { it.value.size > 1 }
        if (possibleDuplicated.isNotEmpty()) {
            RTWWLog.w(TAG, "Data it's corrupted we need to reset the database.")
            // If data it's corrupted, alert the user and offer to purge data
            showPurgeDataAlert()
        }
    }

    /**
     * A list of one station opens it at once. Two or more show a dialog labelled with name and
     * route. An empty list only logs.
     */
    private fun showStationOptions(stations: List<Station>) {
        context?.let { context ->
            if (stations.size == 1) {
                // Si es una sola estacion debemos redireccionar
                val transfer = stations.first()
                openStationSelected(transfer.tripId, transfer.stopId)
            } else if (stations.size >= 2) {
                val names = arrayListOf<String>()
                stations.forEach { station ->
                    names.add("${station.name()} - ${station.routeName(context)}")
                }

                val builder = AlertDialog.Builder(context)
                builder.setTitle(getString(R.string.station_another_transfers_title))
                // The dialog position indexes stations directly, because names was built in the
                // same order.
                builder.setItems(names.toTypedArray()) { _, position ->
                    val transfer = stations[position]

                    RTWWLog.d(TAG, "Click on station item $transfer")
                    openStationSelected(transfer.tripId, transfer.stopId)
                }
                builder.show()
            } else {
                RTWWLog.d(TAG, "Invalid option on when showStationOptions")
            }
        }
    }

    private fun showPurgeDataAlert() {
        context?.let { context ->
            val builder = AlertDialog.Builder(context)
            builder.setTitle(getString(R.string.common_ops))
            builder.setMessage(getString(R.string.database_inconsistency_detected))
            builder.setPositiveButton(R.string.common_continue) { _, _ ->
                RTWWLog.w(TAG, "Purging database")
                // Stores -1 as the database version, then calls resetApp. Both buttons log the
                // user's choice along with the current region.
                PreferencesManager(context).apply { saveDBVersion(-1) } // Set db version on prefs to -1
                AnalitycsHelper.Events.logResetDatabase(App.region, true, context)
                resetApp()
            }
            builder.setNegativeButton(R.string.common_close) { _, _ ->
                RTWWLog.w(TAG, "Not purge database.")
                AnalitycsHelper.Events.logResetDatabase(App.region, false, context)
            }
            builder.show()
        }
    }

    /**
     * The chooser lists the station's agency transfers, which may be null, and then appends one
     * map entry as the last item.
     */
    private fun showStationOptions(station: Station) {
        context?.let { context ->
            val options = station.agencyTransfers()
            val names = arrayListOf<String>()

            options?.forEach { option ->
                names.add("${option.name()} ${option.routeName(context)}")
            }
            // The map label depends on whether Google Play Services is present on the device.
            val stringOption = if (DeviceUtils.hasGooglePlayServices(context)) getString(R.string.station_option_view_on_google) else getString(R.string.station_option_view_on_huawei)
            names.add(stringOption)

            val builder = AlertDialog.Builder(context)
            builder.setTitle(getString(R.string.station_options_title))
            builder.setItems(names.toTypedArray()) { _, position ->
                if (position == (options?.size ?: 0)) {
                    openStationMap(station)
                } else {
                    val transfer = options?.get(position)

                    RTWWLog.d(TAG, "Click on station item $transfer")
                    transfer?.let {
                        openStationSelected(it.tripId, it.stopId)
                    }
                }
            }
            builder.show()
        }
    }
}
