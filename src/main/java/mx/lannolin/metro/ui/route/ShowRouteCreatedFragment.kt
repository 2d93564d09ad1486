/*
 * Shows a computed route between two stations and lets the user open it on a map or see its
 * totals. The route arrives as a serialized ShowRouteDatasource in the fragment arguments and is
 * read in onCreate. onViewCreated then fills the origin and destination header, lists the route
 * steps and wires two buttons. The binding exists only between onCreateView and onDestroyView, so
 * every view access goes through the nullable _binding. A route with zero stations and zero
 * transfers raises an error alert whose OK action leaves the screen.
 */
package mx.lannolin.metro.ui.route

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import mx.lannolin.metro.R
import mx.lannolin.metro.databinding.FragmentShowRouteCreatedBinding
import mx.lannolin.metro.domain.extensions.entities.name
import mx.lannolin.metro.domain.usecases.routes.ShowRouteDatasource
import mx.lannolin.metro.ui.extensions.alert
import mx.lannolin.metro.ui.extensions.showRouteMapFragment
import mx.lannolin.metro.ui.route.adapter.ShowRouteAdapter
import mx.lannolin.metro.utils.helpers.AnalitycsHelper

class ShowRouteCreatedFragment() : Fragment() {

    companion object {
        /**
         * Argument key for the serialized ShowRouteDatasource; ShowRouteMapFragment reads the same
         * key.
         */
        val PARAM_RESULT: String = "param_RESULTS"
        val TAG: String = "ShowRouteCreatedFragment"
    }
    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentShowRouteCreatedBinding? = null
    /**
     * Stays null when there are no arguments or the value is not a ShowRouteDatasource;
     * onViewCreated then skips the header and list.
     */
    private var datasource: ShowRouteDatasource? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val binding = FragmentShowRouteCreatedBinding.inflate(layoutInflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views while the fragment instance may live on, for example on the back
        // stack.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The safe cast yields null instead of throwing on a value of another type.
            datasource = it.getSerializable(PARAM_RESULT) as? ShowRouteDatasource
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalitycsHelper.Events.logScreen(javaClass.simpleName, context)

        context?.let { ctx ->
            datasource?.let { d ->
                val origin = d.origin
                val destination = d.destination

                _binding?.imgNewStation?.background = origin.drawable(ctx)
                _binding?.imgStationDestination?.background = destination.drawable(ctx)

                // Two lines per station: the station name, then the full name of its route.
                _binding?.txtStationOrigin?.text = "${origin.name()}\n${origin.routeFullName(ctx)}"
                _binding?.txtStationDestination?.text = "${destination.name()}\n${destination.routeFullName(ctx)}"

                if (!d.isQuickest) {
                    _binding?.txtIsQuickest?.visibility = View.GONE
                } else {
                    _binding?.txtIsQuickest?.visibility = View.VISIBLE
                    _binding?.txtIsQuickest?.setText(getString(R.string.route_find_is_not_quickest))
                }

                // One adapter item per entry of data.routes, in that order.
                val adapterRecycler = ShowRouteAdapter(d.data!!.routes)
                _binding?.recyclerStationsRouteResult?.apply {
                    // Inside apply, context is the RecyclerView's own context.
                    layoutManager = LinearLayoutManager(context)
                    adapter = adapterRecycler
                }
            }
        }

        _binding?.btnShowInMaps?.setOnClickListener {
            // Hands over the same datasource, which may be null.
            showRouteMapFragment(this@ShowRouteCreatedFragment, datasource)
        }
        _binding?.btnShowDetails?.setOnClickListener {
            context?.let {
                // Five dialog rows in a fixed order: cost, time, distance, station count and
                // transfer count, each filled into its format string.
                val items = Array(5) {""}
                items[0] = String.format(getString(R.string.route_find_route_cost), datasource?.cost)
                items[1] = String.format(getString(R.string.route_find_route_time), datasource?.time)
                items[2] = String.format(getString(R.string.route_find_route_distance), datasource?.distance)
                items[3] = String.format(getString(R.string.route_find_route_stations_numbers), datasource?.numberStations)
                items[4] = String.format(getString(R.string.route_find_route_transfer_numbers), datasource?.numberTransfers)
                val builder = AlertDialog.Builder(it)
                // The item listener does nothing, so tapping a row keeps the dialog open until
                // Close.
                builder.setTitle(R.string.route_find_route_details)
                    .setItems(items) { _, _ -> }
                    .setPositiveButton(R.string.common_close) { dialog, _ ->
                        dialog.dismiss()
                    }
                builder.show()
            }
        }

        // Runs after the header and buttons are set up, so the alert appears over the filled
        // screen, and OK goes back through the activity.
        datasource?.let { d ->
            if (d.numberTransfers == 0 && d.numberStations == 0) {
                alert(
                    this,
                    getString(R.string.common_error),
                    getString(R.string.route_find_route_error_message),
                    getString(R.string.common_OK),
                    actionOK = {
                        activity?.onBackPressed()
                    }
                )
            }
        }
    }
}
