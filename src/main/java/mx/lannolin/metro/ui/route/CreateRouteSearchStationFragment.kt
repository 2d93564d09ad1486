/*
 * Lets the user pick a station as either the origin or the destination of a route, based on the
 * fragment's argument. Each change to the query, together with the agency filter flags, goes to
 * the activity-scoped CreateRouteViewModel. Observers on that model fill a horizontal agency
 * filter row and the station result list. Each station gets the issues that match its agency,
 * route and name. Picking a station stores it on the model under the current role, hides the
 * keyboard and goes back.
 */
package mx.lannolin.metro.ui.route

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Locale
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import mx.lannolin.metro.App
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.db.entities.AgencyAppConfig
import mx.lannolin.metro.databinding.FragmentCreateRouteSearchStationBinding
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.extensions.entities.name
import mx.lannolin.metro.ui.extensions.hideKeyboard
import mx.lannolin.metro.ui.lines.SearchAdapter
import mx.lannolin.metro.ui.lines.SearchAgenciesAdapter
import mx.lannolin.metro.utils.helpers.AnalitycsHelper
import mx.lannolin.metro.utils.helpers.ViewUtils
import org.apache.commons.lang3.tuple.MutablePair

class CreateRouteSearchStationFragment : Fragment() {
    /**
     * The binding is non-null only between onCreateView and onDestroyView, so every later use goes
     * through safe calls and does nothing once the view is gone.
     */
    internal var _binding: FragmentCreateRouteSearchStationBinding? = null
    internal lateinit var viewModel: CreateRouteViewModel
    /**
     * Each entry pairs an agency and its optional config with a mutable flag, and this list is
     * passed along with every search.
     */
    internal var agencyList: List<MutablePair<Pair<Agency, AgencyAppConfig?>, Boolean>>? = null

    /**
     * This adapter is built once per fragment and refilled on each station emission. Tapping a row
     * calls stationSelected, while the second callback shows the station's issue list.
     */
    private val searchAdapter = SearchAdapter(
        ArrayList(),
        { station -> this.stationSelected(station) },
        { list -> ViewUtils.showStationIssues(list, context) })

    /**
     * The role starts as ORIGIN, and only an argument equal to DESTINATION changes it.
     */
    @StationType
    private var type = ORIGIN

    companion object {
        private const val TAG = "CreateRouteSearchStationFragment"
        const val ORIGIN = "origin"
        const val DESTINATION = "destination"
        const val PARAM_STATION_TYPE_SEARCH = "PARAM_STATION_TYPE_SEARCH"

        /**
         * With SOURCE retention, the annotation is dropped at compile time and does no checking
         * while the app runs.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class StationType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateRouteSearchStationBinding.inflate(layoutInflater, container, false)
        // The non-null assertion holds because the binding was assigned on the line above.
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Check param
        if (arguments?.getString(PARAM_STATION_TYPE_SEARCH) == DESTINATION)
            // A missing argument or any other value keeps the ORIGIN default.
            type = DESTINATION


        // The activity owns the model, so a station chosen here stays available after this
        // fragment is popped. The call throws if the fragment is not attached.
        viewModel = ViewModelProviders
            .of(
                activity ?: throw Exception("Invalid Activity"),
                CreateRouteViewModelFactory(requireContext(), App.region)
            )
            .get(CreateRouteViewModel::class.java)


        AnalitycsHelper.Events.logScreen(
            this.javaClass.simpleName,
            context
        )

        // Clear search & set focus
        _binding?.searchStation?.isIconified = false
        // Every text change reruns the filtered search, including a cleared query. Submit is
        // consumed without a search.
        _binding?.searchStation?.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.findStationByTextFilterAgencies(newText, agencyList)
                return false
            }
        })


        observers()
    }

    private fun observers() {
        // Issues are grouped once, when the observers are set up, under the key "lowercase
        // agency|route|lowercase name", for example "mb|1|centro". Stations rebuild the same key
        // to look up their issues. If issues is null, every station gets null issues.
        val mapIssues = viewModel.issues?.groupBy { issueResponse ->
            "${issueResponse.agency.lowercase(Locale.getDefault())}|${issueResponse.route}|${issueResponse.name.lowercase(Locale.getDefault())}"
        }


        viewModel.agenciesFullInfo.observe(viewLifecycleOwner, {
            it?.let {

                /*
                 ************************************
                 Set list searcher bar agency
                 ************************************
                 */
                agencyList = it.map { agency ->
                    MutablePair(agency, agency.second?.searchRouteSelected == "true")
                }

                _binding?.recyclerAvailablesAgencies?.let { rv ->
                    rv.layoutManager = LinearLayoutManager(view?.context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                    agencyList?.let {
                        // The adapter's callback reruns the search with the current query text
                        // against the same agencyList entries.
                        rv.adapter = SearchAgenciesAdapter(it) {
                            viewModel.findStationByTextFilterAgencies(
                                _binding?.searchStation?.query.toString(),
                                agencyList
                            )
                        }
                    }
                }
            }
        })

        // Observer for station list
        viewModel.stations.observe(viewLifecycleOwner, { stations ->

            // Hide spinner loading
            if (stations.isNotEmpty())
                // The spinner stays until a non-empty result arrives, and nothing here shows it
                // again.
                _binding?.containerLoadStations?.visibility = View.GONE

            // Without a context, the stations are neither annotated nor shown.
            context?.let { context ->

                // Set list available stations.
                stations
                    .forEach { station ->
                        station.issues = mapIssues?.get(
                            "${station.agencyId.lowercase(Locale.getDefault())}" +
                                    "|${station.routeShortName(context)}" +
                                    "|${station.name().lowercase(Locale.getDefault())}"
                        )

                    }

                searchAdapter.setItems(stations)
                _binding?.recyclerStationsRouteSearch?.let { rv ->
                    rv.layoutManager = LinearLayoutManager(view?.context)
                    rv.adapter = searchAdapter
                }
            }
        })
    }

    /**
     * Any other role stores nothing, but the screen still closes.
     */
    private fun stationSelected(station: Station) {
        if (type == ORIGIN)
            viewModel.setOriginStation(station)
        else if (type == DESTINATION)
            viewModel.setDestinationStation(station)

        hideKeyboard()
        activity?.onBackPressed()
    }
}
