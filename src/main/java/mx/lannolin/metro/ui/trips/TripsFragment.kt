/*
 * Shows the trips passed in its arguments as a list, and opens a station screen when a trip is
 * tapped. The view binding lives between onCreateView and onDestroyView. onActivityCreated runs
 * after the view exists and fills the RecyclerView through that binding.
 */
package mx.lannolin.metro.ui.trips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import mx.lannolin.metro.databinding.FragmentRoutesBinding
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.entities.Trip
import mx.lannolin.metro.ui.extensions.openStationScreen
import mx.lannolin.metro.ui.lines.LinesActivity
import mx.lannolin.metro.utils.helpers.AnalitycsHelper

class TripsFragment : Fragment() {

    private var viewModel: TripsViewModel? = null

    private var _binding: FragmentRoutesBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentRoutesBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(TripsViewModel::class.java)


        AnalitycsHelper.Events.logScreen(
            javaClass.simpleName,
            context
        )

        // With at least one back stack entry, a LinesActivity host is told showToolbar(false); any
        // other host is left alone.
        if ((fragmentManager?.backStackEntryCount ?: 0) >= 1) {
            (activity as? LinesActivity)?.showToolbar(false)
        }

        // newInstance sets no arguments, so the list is null unless the caller puts it under
        // PARAM_TRIPS; in that case no adapter is set and the list stays empty.
        val tripsList = arguments?.getParcelableArrayList<Trip>(PARAM_TRIPS)

        tripsList?.let { array ->
            RTWWLog.d(TAG, "LIST $array")
            _binding?.recyclerSubRoutes?.let {
                it.layoutManager = LinearLayoutManager(it.context)
                // The adapter gets only the array, so its station id keeps its initial value; the
                // click handler reads only the trip's tripId.
                it.adapter = TripsAdapter(array) { trip ->
                    openStationScreen(trip.first.tripId)
                }
            }
        }
    }

    companion object {
        val TAG: String = javaClass.simpleName
        const val PARAM_TRIPS = "param_trips_list"

        @JvmStatic
        fun newInstance() = TripsFragment()
    }
}
