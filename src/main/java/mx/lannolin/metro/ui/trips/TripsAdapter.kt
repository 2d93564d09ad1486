/*
 * Shows Trip rows in a RecyclerView: head sign, stop count, and a line badge tinted from the
 * trip's icon data. setItems swaps the list and the station id together and redraws every row.
 * Each bind resets the row's visibility and tint before applying the trip, since rows are
 * recycled, and the row click reports the trip paired with the station id passed at bind time.
 */
package mx.lannolin.metro.ui.trips

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import mx.lannolin.metro.R
import mx.lannolin.metro.domain.entities.Trip

class TripsAdapter(
    private var items: List<Trip>,
    private val onClickListener: (Pair<Trip, String>) -> Unit
) :
    RecyclerView.Adapter<TripsAdapter.ViewHolder>() {

    /**
     * Passed to every row and echoed back in click callbacks; it changes only through setItems.
     */
    private var stationId: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_trips, parent, false)
        return ViewHolder(view, this@TripsAdapter.onClickListener)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindCell(items[position], stationId)
    }

    fun setItems(items: List<Trip>, stationId: String) {
        this.items = items
        this.stationId = stationId
        // Rebinds every visible row, so a new stationId also reaches rows whose trip did not
        // change.
        notifyDataSetChanged()
    }

    class ViewHolder(private val view: View, private val onCLickListener: (Pair<Trip, String>) -> Unit) :
        RecyclerView.ViewHolder(view) {
        fun bindCell(route: Trip, stationId: String) {
            val name: TextView = view.findViewById(R.id.long_name)
            val txtStations: TextView = view.findViewById(R.id.short_name)
            val card: RelativeLayout = view.findViewById(R.id.container_logo)
            val itemContainer: ConstraintLayout = view.findViewById(R.id.container_row)
            val txtRouteNumber: TextView = view.findViewById(R.id.txt_route_number)
            val routePoint: RelativeLayout = view.findViewById(R.id.route_point)

            // This is the default for a row without a route name: the point shows and the number
            // hides. Without this reset, a recycled row keeps the previous trip's layout.
            routePoint.visibility = View.VISIBLE
            txtRouteNumber.visibility = View.GONE

            name.text = route.headSign

            // String.format fills the resource's placeholder with stopsSize.
            txtStations.text = view.context.getString(R.string.trips_number_stations).format(route.stopsSize)

            route.getIconLine().let { iconTrip ->
                val (nameRes, colorRes) = iconTrip
                // Only a six-character value is tinted, after a "#" prefix: "1A2B3C" becomes
                // "#1A2B3C". Any other length clears the tint a recycled row may carry.
                if (colorRes?.length == 6) {
                    card.background.setColorFilter(
                        Color.parseColor("#$colorRes"), PorterDuff.Mode.SRC_ATOP
                    )
                } else {
                    card.background.clearColorFilter()
                }
                // A non-null name replaces the point with the route number text.
                nameRes?.let {
                    txtRouteNumber.text = nameRes
                    routePoint.visibility = View.GONE
                    txtRouteNumber.visibility = View.VISIBLE
                }
            }

            itemContainer.setOnClickListener {
                onCLickListener.invoke(Pair(route, stationId))
            }
        }
    }
}
