/*
 * Bottom sheet listing the trips through one station, whose id comes from the param_station_id
 * argument. onViewCreated gets a LinesViewModel and attaches TripsAdapter to the recycler.
 * onResume observes the station's trips, groups them by their stations list and keeps the first
 * trip of each group. One group opens that trip directly, while two or more fill the adapter so
 * the user can choose; tapping one opens it and hides the sheet. The sheet container is shown on
 * each resume and hidden on each pause.
 */
package mx.lannolin.metro.ui.lines

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import mx.lannolin.metro.App
import mx.lannolin.metro.R
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.ui.extensions.openStationSelected
import mx.lannolin.metro.ui.trips.TripsAdapter

class LinesBottomSheetFragment: BottomSheetDialogFragment() {

    private var recyclerStationTrips: RecyclerView? = null
    private var bottomSheet: ConstraintLayout? = null
    private lateinit var viewModel: LinesViewModel
    private var tripsObserved = false
    /**
     * Built with the fragment and fed later by setItems; the lambda splits what the adapter
     * reports into the trip and the selected station, opens that trip and hides the sheet
     * container.
     */
    private val tripAdapter = TripsAdapter(mutableListOf()) { (trip, stationSelected) ->
        RTWWLog.d(TAG, "Click en el trip $trip")
        this@LinesBottomSheetFragment.openStationSelected(tripId = trip.tripId, stationSelected)
        bottomSheet?.visibility = View.GONE
    }

    companion object {
        const val TAG = "BottomSheetFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.station_trips_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This view model is scoped to this fragment, so it is a separate instance from the one
        // LinesFragment scopes to its activity.
        when(context) {
            null -> throw Exception("Invalid Activity")
            else ->
                viewModel = ViewModelProviders.of(this,
                        LinesViewModelFactory(context as Context, App.region))
                        .get(LinesViewModel::class.java)
        }

        bottomSheet = view.findViewById(R.id.station_trips_bottom_sheet)

        recyclerStationTrips = view.findViewById(R.id.recycler_station_trips)
        recyclerStationTrips?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = tripAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        bottomSheet?.visibility = View.VISIBLE
        val stationId = arguments?.getString("param_station_id")

        if (stationId != null) {
            RTWWLog.d(TAG, "onResume with station $stationId")
            // Observed on the view lifecycle, so results stop arriving once the view is destroyed.
            // One observer serves every later resume.
            if (tripsObserved) return
            tripsObserved = true
            viewModel.listTripsByStation(stationId).observe(viewLifecycleOwner) { trips ->
                RTWWLog.d(TAG, "Retorne de buscar los trips disponibles. $trips")

                // Trips with equal stations lists fall into one group; for example three trips
                // where two share the same stations give two groups, so two entries reach the
                // adapter.
                val tripsGroups = trips.groupBy { it.stations }

                // Obtengo el primer dato de cada agrupación
                val firstTrips = tripsGroups.map { (_, group) -> group.first() }

                RTWWLog.d(TAG, "Trips group $firstTrips")
                // A single group leaves nothing to choose, so its trip opens with no list; the
                // empty case only logs a warning and leaves the sheet as it is.
                when {
                    firstTrips.size == 1 -> {
                        val firstTrip = firstTrips.first()
                        openStationSelected(tripId = firstTrip.tripId, stationId)
                    }
                    firstTrips.size >= 2 -> {
                        tripAdapter.setItems(firstTrips, stationId)
                    }
                    firstTrips.isEmpty() -> Log.w(TAG, "No tengo un grupo falta de información para esta estacion $stationId")
                }
            }
        } else {
            RTWWLog.d(TAG, "No se envio el PARAM_STATION param_station_id al fragmento")
        }

    }

    override fun onPause() {
        super.onPause()
        bottomSheet?.visibility = View.GONE
    }

}
