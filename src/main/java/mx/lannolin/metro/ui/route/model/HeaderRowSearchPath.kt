/*
 * Fills the first row of a route with the station's image and name. It also fills a help line
 * built from a format string and converted to HTML.
 */
package mx.lannolin.metro.ui.route.model

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import mx.lannolin.metro.R
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.extensions.entities.name
import mx.lannolin.metro.domain.utils.Utils
import mx.lannolin.metro.ui.route.adapter.ShowRouteLayouts

class HeaderRowSearchPath(private val station: Station, private val direction: String? = null) : RowSearchPath {

    override fun filldata(view: View) {
        val context = view.context
        val stationImage = view.findViewById<ImageView>(R.id.img_station)
        val currentStation = view.findViewById<TextView>(R.id.txt_current_station)
        val currentStationHelp = view.findViewById<TextView>(R.id.txt_current_station_help)

        stationImage.background = station.drawable(context)
        currentStation.text = station.name()

        // The single format argument is name, route name and direction joined by spaces. A null
        // direction becomes an empty string, so the argument then ends in a trailing space.
        var text = context.getString(R.string.route_find_route_details_header).format(station.name() + " " + station.routeName(context) + " " + (direction ?: ""))
        // The result of Utils.tweetToHTML is parsed by Html.fromHtml, so the help line is shown
        // with its markup applied rather than as raw text.
        currentStationHelp.text = Html.fromHtml(Utils.tweetToHTML(text))
    }

    /**
     * This is the same layout the adapter inflates for this class through the HEADER view type.
     */
    override fun layout() = ShowRouteLayouts.HEADER.layout
    override fun station() = station
}
