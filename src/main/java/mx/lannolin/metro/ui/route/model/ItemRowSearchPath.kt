/*
 * Fills an ordinary route row with the station's image and name. The help line comes from a format
 * string, optionally followed by the direction, and is rendered as HTML.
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

/**
 * It is open so that PreTransferRowSearchPath can reuse this binding and then replace the help
 * line.
 */
open class ItemRowSearchPath(private val station: Station, private val direction: String? = null) : RowSearchPath {

    override fun filldata(view: View) {
        val context = view.context
        val stationImage = view.findViewById<ImageView>(R.id.img_station)
        val currentStation = view.findViewById<TextView>(R.id.txt_current_station)
        val currentStationHelp = view.findViewById<TextView>(R.id.txt_current_station_help)

        stationImage.background = station.drawable(context)
        currentStation.text = station.name()

        var text = context.getString(R.string.route_find_route_details_item).format(station.name() + " " + station.routeName(context))
        // The direction is appended after formatting, not passed as a format argument. A null or
        // empty direction adds nothing, while a direction of "X" adds " X".
        if (direction != null && direction.isNotEmpty()) {
            text += " $direction"
        }
        currentStationHelp.text = Html.fromHtml(Utils.tweetToHTML(text))
    }

    override fun layout() = ShowRouteLayouts.ITEM.layout
    override fun station() = station
}
