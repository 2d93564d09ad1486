/*
 * Screen listing the routes of the agency passed as the activity's param_agency_name extra.
 * onViewCreated sets the toolbar, gets a LinesViewModel scoped to the activity and observes
 * listRoutes to fill the recycler; tapping a line calls findTrips. findTrips observes the route's
 * available trips, groups them by stations list and keeps the first trip of each group. It opens
 * the station screen for a single group or the sub-routes screen for several. The binding exists
 * only between onCreateView and onDestroyView.
 */
package mx.lannolin.metro.ui.lines

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import mx.lannolin.metro.App
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.databinding.FragmentLinesBinding
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.entities.Line
import mx.lannolin.metro.ui.extensions.openStationScreen
import mx.lannolin.metro.ui.extensions.openSubRoutesScreen
import mx.lannolin.metro.utils.helpers.AnalitycsHelper

class LinesFragment : Fragment() {

    companion object {
        private const val TAG = "LinesFragment"
    }

    /**
     * Null outside the view's lifetime, which is why the routes observer reaches the recycler
     * through ?.
     */
    private var _binding: FragmentLinesBinding? = null
    private lateinit var viewModel: LinesViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentLinesBinding.inflate(layoutInflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val extras = requireActivity().intent.extras
        // The cast is not nullable, so a missing extra or a value that is not an Agency makes this
        // line throw.
        val agency = extras?.get("param_agency_name") as Agency
        RTWWLog.d(TAG, "agency $agency")

        // The toolbar is shown only when no fragment is on the back stack.
        if ((fragmentManager?.backStackEntryCount ?: 0) == 0) {
            (activity as? LinesActivity)?.showToolbar(true)
        }

        (activity as? LinesActivity)?.setToolbarTitle(agency.name)

        when(activity) {
            null -> throw Exception("Invalid Activity")
            else ->
                viewModel = ViewModelProviders.of(activity as FragmentActivity, LinesViewModelFactory(activity as Context,
                        App.region)).get(LinesViewModel::class.java)
        }

        AnalitycsHelper.Events.logScreen(this::class.java.simpleName, context)

        // The layout manager and adapter are rebuilt on each emission, so every new list replaces
        // all the old rows.
        viewModel.listRoutes(agency.agencyId)
                .observe(viewLifecycleOwner) { lines ->
                    viewModel.setLoading(false)
                    _binding?.recyclerLines?.apply {
                        layoutManager = LinearLayoutManager(context)
                        adapter = LinesAdapter(lines) {
                            findTrips(it)
                        }
                    }
                }
    }

    /**
     * goToMainMenu defaults to false and is passed unchanged to openStationScreen; the tap handler
     * in onViewCreated uses the default.
     */
    private fun findTrips(line: Line, goToMainMenu: Boolean = false) {
        // Loading is switched on before the query and off again in the observer once results
        // arrive.
        viewModel.setLoading(true)
        viewModel.availableTrips(line.routeId)
                .observe(viewLifecycleOwner) { trips ->
                    viewModel.setLoading(false)
                    RTWWLog.d(TAG, "Retorne de buscar los trips disponibles. $trips")
                    val tripsGroups = trips.groupBy { it.stations }

                    // Obtengo el primer dato de cada agrupación
                    val firstTrips = tripsGroups.map { (_, group) -> group.first() }

                    RTWWLog.d(TAG, "Trips group $firstTrips")
                    // For example, trips sharing one stations list open the station screen
                    // directly, two or more lists go to the sub-routes screen, and no trips only
                    // logs a warning.
                    when {
                        firstTrips.size == 1 -> {

                            val firstTrip = firstTrips.first()
                            openStationScreen(tripId = firstTrip.tripId, goToMainMenu)
                        }
                        firstTrips.size >= 2 -> {
                            openSubRoutesScreen(firstTrips)
                        }
                        firstTrips.isEmpty() -> Log.w(TAG, "No tengo un grupo falta de información para esta ruta $line")
                    }
                }
    }
}
