/*
 * Lets the user pick an origin and a destination station, choose which agencies and which
 * navigation mode to search with, and then asks the view model for the shortest path and opens the
 * route screen with the result. Setup happens in onActivityCreated, where click handlers are wired
 * and the agency list is loaded and observed. onResume then reads the chosen stations from the
 * activity-scoped view model, refreshes their rows and wires the search and picker buttons. The
 * agencies button's text, a comma-joined list of agency ids, is the state that carries the agency
 * choice from the observer and the picker dialog to the path search.
 */
package mx.lannolin.metro.ui.route

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import mx.lannolin.metro.App
import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.db.entities.AgencyAppConfig
import mx.lannolin.metro.databinding.CreateRouteFragmentBinding
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.extensions.entities.name
import mx.lannolin.metro.domain.usecases.routes.FindShorterPathImpl
import mx.lannolin.metro.domain.usecases.routes.ShowRouteDatasource
import mx.lannolin.metro.ui.extensions.alert
import mx.lannolin.metro.ui.extensions.createRouteSearchStation
import mx.lannolin.metro.ui.extensions.lockUI
import mx.lannolin.metro.ui.extensions.showRouteFragment
import mx.lannolin.metro.ui.extensions.unlockUI
import mx.lannolin.metro.ui.helpers.ImageUtils
import mx.lannolin.metro.utils.helpers.AnalitycsHelper

class CreateRouteFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so every access goes
     * through ?. and becomes a no-op once the view is gone, for example when a late observer or
     * dialog callback fires.
     */
    private var _binding: CreateRouteFragmentBinding? = null
    private val TAG = "CreateRouteFragment"

    private lateinit var viewModel: CreateRouteViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = CreateRouteFragmentBinding.inflate(layoutInflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // The view model is scoped to the activity, so the chosen stations and navigation mode
        // outlive this fragment's view; a missing activity is treated as fatal here.
        activity?.let {
            viewModel = ViewModelProviders.of(
                it, CreateRouteViewModelFactory(requireContext(), App.region)
            ).get(CreateRouteViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        AnalitycsHelper.Events.logScreen(this::class.java.simpleName, context)

        // Both station icons start as a round image built from a single color; onResume replaces
        // each one once the matching station has been chosen.
        context?.let { ctx ->
            with(ImageUtils.getRoundImage(
                    "",
                    ctx.resources,
                    listOf("#b5b5b5")
                )
            ) {
                _binding?.imgNewStation?.setImageDrawable(this)
                _binding?.imgStationDestination?.setImageDrawable(this)
            }
        }


        // The image and the text of each row open the same search, tagged with which end of the
        // route is being chosen.
        _binding?.imgNewStation?.setOnClickListener {
            showSearch("origin")
        }

        _binding?.txtNewStation?.setOnClickListener {
            showSearch("origin")
        }

        _binding?.imgStationDestination?.setOnClickListener {
            showSearch("destination")
        }

        _binding?.txtSearchDestination?.setOnClickListener {
            showSearch("destination")
        }


        // The mode label comes from the view model rather than the view, so it survives a rebuild
        // of the view.
        _binding?.btnAvailableModes?.text = getString(viewModel.selectedNavigationMode.text)
        // Only agencies whose config has searchRouteSelected equal to "true" are kept; their ids
        // are joined, e.g. ids A and C give "A,C", and each new emission overwrites the button
        // text.
        viewModel.agenciesFullInfo.observe(viewLifecycleOwner) { agencies ->
            val agenciesAvailable = agencies
                .filter { it.second?.searchRouteSelected == "true" }
                .map { it.first?.agencyId }
            _binding?.btnAgenciesAvailable?.text =
                agenciesAvailable.joinToString(",")
        }

        viewModel.loadAgencies()
        AnalitycsHelper.Events.logCreateRoute(App.region, context)
    }


    override fun onResume() {
        super.onResume()
        // These values are read once per resume; the search handler set up below uses these
        // captured values, not fresh reads.
        val origin = viewModel.currentOriginStation
        val destination = viewModel.currentDestinationStation

        if (origin != null) {
            _binding?.imgNewStation?.setImageDrawable(origin.drawable(context))
            _binding?.txtNewStation?.text =
                "${origin.name()} ${origin.routeFullName(context)}"
            _binding?.imgStationOriginIndicator?.visibility = View.VISIBLE
            // Marks the chosen station's agency as selected, so the route search covers the
            // agencies of both endpoints.
            viewModel.setAgencyStatus(origin.agencyId, true)
        }

        if (destination != null) {
            _binding?.imgStationDestination?.setImageDrawable(destination.drawable(context))
            _binding?.txtSearchDestination?.text = "${destination.name()} ${
                destination.routeFullName(context)
            }"
            _binding?.imgStationDestinationIndicator?.visibility = View.VISIBLE
            viewModel.setAgencyStatus(destination.agencyId, true)
        }

        _binding?.btnFindRoute?.setOnClickListener {
            // Each missing endpoint gets its own message, built by inserting the localized name of
            // that endpoint into a shared format string.
            if (origin == null) {
                alert(
                    this, getString(R.string.common_error),
                    String.format(
                        (getString(R.string.error_generate_route_no_station)),
                        getString(R.string.common_origin_station)
                    ),
                    getString(R.string.common_OK)
                )
                return@setOnClickListener
            }

            if (destination == null) {
                alert(
                    this,
                    getString(R.string.common_error),
                    String.format(
                        getString(R.string.error_generate_route_no_station)
                        ,
                        getString(R.string.common_destination_station)
                    ),
                    getString(R.string.common_OK)
                )
                return@setOnClickListener
            }
            // The spinner and UI lock go up before the asynchronous search, and both are undone
            // inside the result observer.
            _binding?.progress?.visibility = View.VISIBLE
            lockUI(this)
            // The interstitial is only shown when the view model has an ad factory.
            viewModel.adInterstitialFactory?.showInterstitialAd(activity)
            // The agency filter is recovered from the button text, e.g. "A,C" becomes the list [A,
            // C].
            _binding?.btnAgenciesAvailable?.text?.let { text ->
                val agencies = text.split(",")
                viewModel.findShorterPath(
                    origin, destination, agencies, viewModel.selectedNavigationMode
                ).observe(viewLifecycleOwner) { stations ->
                    RTWWLog.d(TAG, "Retorne con las estaciones ${stations}")
                    unlockUI(this)
                    _binding?.progress?.visibility = View.GONE
                    context?.let { ctx ->
                        viewModel.parseData(stations, ctx).let {
                            val routes = it.second
                            val directions = it.first
                            showRouteFragment(
                                this,
                                ShowRouteDatasource(
                                    origin,
                                    destination,
                                    stations,
                                    routes, directions
                                )
                            )
                        }

                    }

                }
            }

        }

        _binding?.btnAgenciesAvailable?.setOnClickListener {
            // The value is null until the agency list has loaded, so in that case the tap does
            // nothing.
            viewModel.agenciesFullInfo.value?.let { agencies ->
                alertMultiple(
                    getString(R.string.route_search_available_agencies),
                    agencies.filter { it.second?.searchRouteSelected != "disabled" }.toTypedArray(),
                    getString(R.string.common_OK)
                ) {
                    _binding?.btnAgenciesAvailable?.text = it
                }
            }

        }

        _binding?.btnAvailableModes?.setOnClickListener {
            val navigationModes = viewModel.getNavigationModes()
            alertMultiple(
                getString(R.string.route_search_available_modes),
                navigationModes.toTypedArray(),
                getString(R.string.common_OK)
            ) {
                _binding?.btnAvailableModes?.text = getString(it.text)
            }
        }
    }

    /**
     * routeEndPoint is either "origin" or "destination" and tells the search screen which end it
     * is filling in.
     */
    private fun showSearch(routeEndPoint: String) {
        createRouteSearchStation(
            fragment = this,
            routeEndPoint = routeEndPoint
        )
    }


    /**
     * Multi-choice picker for agencies; rows show agency names, and the callback receives the
     * checked agency ids joined with commas.
     */
    private fun alertMultiple(
        title: String,
        options: Array<Pair<Agency?, AgencyAppConfig?>>,
        button: String,
        completition: (String) -> Unit
    ) {

        context?.let {
            val builder = AlertDialog.Builder(it)
            // The dialog writes each toggle into this array, so the OK handler reads the final
            // choices. Each toggle also calls setAgencyStatus right away with the tapped row's
            // agency id, even if the dialog is then dismissed.
            val selectedFields = BooleanArray(options.size) {
                options[it].second?.searchRouteSelected == "true"
            }
            val answers = ArrayList<String>()
            builder.setTitle(title)
            builder.setMultiChoiceItems(
                options
                    .map { option -> option.first?.name }
                    .toTypedArray(),
                selectedFields
            )
            { _, which, selected ->
                options[which].first?.agencyId?.let { viewModel.setAgencyStatus(it, selected) }
            }

            // For checked flags [true, false, true] on agencies A, B and C, answers becomes [A, C]
            // and the callback gets "A,C"; rows with no agency or agency id are skipped.
            builder.setPositiveButton(button) { _, _ ->
                selectedFields.forEachIndexed { index, checked ->
                    if (checked == true) options[index].first?.agencyId?.let { id ->
                        answers.add(
                            id
                        )
                    }
                }
                completition(answers.joinToString(","))
            }
            builder.show()
        }

    }

    /**
     * Single-choice picker for navigation modes; the chosen mode is written to the view model
     * before the callback updates the button label.
     */
    private fun alertMultiple(
        title: String,
        options: Array<FindShorterPathImpl.Companion.NavigationMode>,
        button: String,
        completition: (FindShorterPathImpl.Companion.NavigationMode) -> Unit
    ) {

        context?.let {
            val builder = AlertDialog.Builder(it)
            // Items are the localized labels of the modes, which is why the current mode is
            // matched by comparing label text and not the mode itself.
            val items =
                options
                    .map { option -> context?.getString(option.text) }
                    .toTypedArray()
            // Preselect the entry matching the currently chosen navigation mode
            var selectedField =
                items
                    .indexOfFirst { option ->
                        option == getString(viewModel.selectedNavigationMode.text)
                    }
            builder.setTitle(title)
            // A checked index of -1 from indexOfFirst leaves no row preselected; each tap then
            // updates selectedField, which the OK handler reads.
            builder.setSingleChoiceItems(
                items,
                selectedField
            )
            { _, value ->
                selectedField = value
            }

            builder.setPositiveButton(button) { _, _ ->
                with(options[selectedField]) {
                    viewModel.selectedNavigationMode = this
                    completition(this)
                }
            }

            builder.show()
        }

    }


}
