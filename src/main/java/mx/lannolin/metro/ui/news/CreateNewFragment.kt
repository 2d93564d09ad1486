/*
 * Lets the user pick a station from a searchable list and then submit an incident report for it.
 * Typing in the search box asks the NewsViewModel to filter stations, and each emission of its
 * stations LiveData refills the list. Tapping a station hides the search area, shows the report
 * form and stores the station on the view model. Pressing send passes the spinner's selected
 * incident type to createReport, and a true result shows an alert whose action goes back. The view
 * model must be assigned in onViewCreated before observers or any listener reads it.
 */
package mx.lannolin.metro.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import mx.lannolin.metro.App
import mx.lannolin.metro.R
import mx.lannolin.metro.databinding.FragmentCreateNewBinding
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.extensions.entities.name
import mx.lannolin.metro.ui.extensions.alert
import mx.lannolin.metro.ui.extensions.hideKeyboard
import mx.lannolin.metro.ui.lines.SearchAdapter
import mx.lannolin.metro.utils.helpers.AnalitycsHelper
import mx.lannolin.metro.utils.helpers.ViewUtils

class CreateNewFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView, and every access goes through ?., so
     * callbacks that arrive after the view is destroyed do nothing.
     */
    private var _binding: FragmentCreateNewBinding? = null
    private lateinit var viewModel: NewsViewModel

    /**
     * Created once per fragment, so it outlives each view. The first callback handles a station
     * tap and the second shows that station's issues using the current context.
     */
    private val searchAdapter = SearchAdapter(
        mutableListOf(),
        ::stationSelected,
        { ViewUtils.showStationIssues(it, context) }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCreateNewBinding.inflate(layoutInflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Scoped to the activity, so this is the same instance that any other caller scoping
            // NewsViewModel to this activity receives. With no activity attached, the throw below
            // stops setup.
            viewModel =
                ViewModelProviders.of(it, NewsViewModelFactory(requireContext(), App.region))
                    .get(NewsViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        AnalitycsHelper.Events.logScreen(className, context)

        // Opens the search field on entry instead of showing only its icon.
        _binding?.searchStation?.isIconified = false
        _binding?.searchStation?.setOnQueryTextListener(object :
            androidx.appcompat.widget.SearchView.OnQueryTextListener {
            // Returning true marks submit as handled, because filtering already runs on every text
            // change.
            override fun onQueryTextSubmit(query: String?): Boolean = true

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.findStationByText(newText)
                return false
            }

        })

        // Fills the incident type spinner from a string array resource. The selected item's text
        // is what send submits later.
        context?.let { c ->
            ArrayAdapter.createFromResource(
                c,
                R.array.news_incidents_array,
                android.R.layout.simple_spinner_item
            ).apply {
                _binding?.incidentType?.adapter = this
            }

            _binding?.incidentType?.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        pos: Int,
                        id: Long
                    ) {
                        // The selection is only logged here; send reads the value straight from
                        // the spinner.
                        RTWWLog.d(TAG, "Selected pos=$pos, id=$id")
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }

                }
        }
        // Must come after viewModel is assigned above, since observers reads it immediately.
        observers()
        _binding?.sendNews?.setOnClickListener {
            context?.let { c ->
                val typeSelected = _binding?.incidentType?.selectedItem
                // Each tap calls createReport again and adds a new observer bound to the view
                // lifecycle. A false result is only logged.
                viewModel.createReport(typeSelected.toString(), c)
                    .observe(viewLifecycleOwner, { wasPosted ->
                        RTWWLog.d(TAG, "Posted $wasPosted")
                        if (wasPosted) {
                            alert(
                                this,
                                getString(R.string.common_success),
                                getString(R.string.news_send_message),
                                getString(R.string.common_close)
                            ) {
                                // Back handling in the activity pops this fragment off the back
                                // stack, which returns to the list.
                                activity?.onBackPressed()
                            }
                        }
                    })
            }
        }

    }

    private fun observers() {
        // The loading container is hidden only once a non-empty list arrives, so an empty list
        // keeps it visible while still clearing the adapter. The layout manager and adapter are
        // reassigned on every emission.
        viewModel.stations.observe(viewLifecycleOwner, { stations ->
            if (stations.isNotEmpty()) {
                _binding?.containerLoadStations?.visibility = View.GONE
            }
            searchAdapter.setItems(stations)
            _binding?.recyclerStationsCreateNew?.apply {
                layoutManager = LinearLayoutManager(view?.context)
                adapter = searchAdapter
            }
        })
    }

    /**
     * Switches from search mode to form mode. The keyboard is hidden first so it does not cover
     * the form.
     */
    private fun stationSelected(station: Station) {
        hideKeyboard(this)
        _binding?.searchStationContainer?.visibility = View.GONE
        _binding?.formCreateNewContainer?.visibility = View.VISIBLE
        setUpStation(station)
    }

    private fun setUpStation(station: Station) {
        // Kept on the activity-scoped view model so it is available when the report is created.
        viewModel.stationSelected = station
        _binding?.imgNewStation?.setImageDrawable(station.drawable(context))
        _binding?.txtNewStation?.text = station.name()
    }

    /**
     * Used as the screen name logged to analytics.
     */
    private val className: String
        get() = this::class.java.simpleName

    companion object {
        private const val TAG = "CreateNewFragment"

        fun newInstance(): CreateNewFragment {
            return CreateNewFragment()
        }
    }
}
