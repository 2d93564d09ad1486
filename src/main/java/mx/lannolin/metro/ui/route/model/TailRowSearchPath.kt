/*
 * Fills the last row of a route with the station's image and name. It also sets a closing help
 * line formatted from the station name and route name.
 */
package mx.lannolin.metro.ui.route.model

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import mx.lannolin.metro.R
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.extensions.entities.name
import mx.lannolin.metro.ui.route.adapter.ShowRouteLayouts

class TailRowSearchPath(private val station: Station) : RowSearchPath {

    override fun filldata(view: View) {
        val context = view.context
        val stationImage = view.findViewById<ImageView>(R.id.img_station)
        val currentStation = view.findViewById<TextView>(R.id.txt_current_station)
        val currentStationHelp = view.findViewById<TextView>(R.id.txt_current_station_help)

        stationImage.background = station.drawable(context)
        currentStation.text = station.name()

        // Unlike the header and item rows, this text is assigned as plain text. It is not passed
        // through Utils.tweetToHTML or Html.fromHtml.
        val text = context.getString(R.string.route_find_route_details_tail).format(station.name() + " " + station.routeName(context))
        currentStationHelp.text = text
    }

    /**
     * Matches the TAIL layout that the adapter inflates for this class.
     */
    override fun layout() = ShowRouteLayouts.TAIL.layout
    override fun station() = station
}
