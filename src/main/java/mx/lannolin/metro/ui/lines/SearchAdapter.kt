/*
 * Shows stations as RecyclerView rows, each with its name, route, agency, issues and a logo, and
 * reports taps on a row or on its issues area through two callbacks. The row list is the caller's
 * own MutableList, which setItems, addItem and clear change in place before telling RecyclerView
 * what changed. On each bind, ViewHolder.clean first undoes the logo changes a previous station
 * made, then bindCell fills the row and wires both click handlers.
 */
package mx.lannolin.metro.ui.lines

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import mx.lannolin.metro.R
import mx.lannolin.metro.data.rest.backend.IssueResponse
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.extensions.entities.name
import mx.lannolin.metro.utils.helpers.ViewUtils

/**
 * The adapter does not copy items, so anyone else holding the same list sees every clear and add
 * made here.
 */
class SearchAdapter(
    private val items: MutableList<Station>,
    private val onClickListener: (Station) -> Unit,
    private val onIssuesClickListener: (List<IssueResponse>?) -> Unit
) : RecyclerView.Adapter<SearchAdapter.ViewHolder>(){

    /**
     * Every row may have changed, so a full refresh is sent instead of per-item notifications.
     */
    fun setItems(newItems: List<Station>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun addItem(station: Station) {
        RTWWLog.d("LEGM", "adding item $station")
        this.items.add(station)
        // After the add, the new station is last, so its position is size - 1; with two rows
        // before, it is inserted at position 2.
        notifyItemInserted(this.items.size - 1)
    }

    fun clear() {
        this.items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_search_stations,
                parent,
                false
            ),
            onCLickListener = onClickListener,
            onIssuesClickListener = onIssuesClickListener
        )
    }

    override fun getItemCount(): Int = this.items.size

    /**
     * Called for each visible position; the same holder can arrive here again with another
     * station.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are recycled, so what the previous station changed on the logo is undone first.
        holder.clean()
        holder.bindCell(this.items[position])
    }

    class ViewHolder(
        private val view: View,
        private val onCLickListener: (Station) -> Unit,
        private val onIssuesClickListener: (List<IssueResponse>?) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Undoes what bindCell can change on the logo: restores the default shape, drops the image
         * and shows the container and the logo again.
         */
        fun clean() {
            val containerLogo = this.view.findViewById<RelativeLayout>(R.id.container_logo)
            val image = this.view.findViewById<ImageView>(R.id.station_image_content)
            containerLogo.setBackgroundResource(R.drawable.route_logo_shape)
            image.setImageDrawable(null)
            containerLogo.visibility = View.VISIBLE
            this.view.findViewById<ImageView>(R.id.station_logo).visibility = View.VISIBLE
        }

        /**
         * Looks up every view on each bind, so it needs the views of row_search_stations that
         * onCreateViewHolder inflates.
         */
        fun bindCell(stop: Station) {
            val stationName = this.view.findViewById<TextView>(R.id.station_name)
            val stationRoute = this.view.findViewById<TextView>(R.id.extra_information)
            val stationLine = this.view.findViewById<TextView>(R.id.route_information)
            val containerLogo = this.view.findViewById<RelativeLayout>(R.id.container_logo)
            val container = this.view.findViewById<ConstraintLayout>(R.id.container_row)
            val logo = this.view.findViewById<ImageView>(R.id.station_logo)
            val issuesContainer = this.view.findViewById<LinearLayout>(R.id.issues_container)
            val context = view.context

            stationName.text = stop.name()
            stationRoute.text = stop.routeName(view.context)
            stationLine.text = stop.agencyName

            ViewUtils.loadStationIssues(
                issuesContainer,
                stop.issues,
                context
            )

            // Without a station drawable, tint the logo container with the route color instead
            when (val drawable = stop.drawable(view.context)) {
                null -> {
                    // Only a six-character color string gets the tint, e.g. "1E90FF" is parsed as
                    // "#1E90FF"; any other length leaves the default shape and the logo visible.
                    if (stop.routeColor.length == 6) {
                        // The filter stays on the background drawable, which is why clean sets the
                        // shape resource again before the next bind.
                        containerLogo.background.setColorFilter(
                            Color.parseColor("#" + stop.routeColor), PorterDuff.Mode.SRC_ATOP
                        )
                        logo.visibility = View.GONE
                    }
                }
                else -> {
                    logo.setImageDrawable(drawable)
                    // With a station drawable the logo shows it and the tinted container is
                    // hidden, the opposite of the branch above.
                    containerLogo.visibility = View.GONE
                }
            }
            // Listeners are set again on every bind so a tap reports the station now shown, not
            // one from an earlier bind.
            container.setOnClickListener {
                onCLickListener(stop)
            }
            issuesContainer.setOnClickListener {
                onIssuesClickListener(stop.issues)
            }
        }
    }
}
