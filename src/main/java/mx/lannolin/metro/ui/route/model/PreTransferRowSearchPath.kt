/*
 * Marks the row just before a line change. It binds like an item row, then replaces the help line
 * with a different plain-text message.
 */
package mx.lannolin.metro.ui.route.model

import android.view.View
import android.widget.TextView
import mx.lannolin.metro.R
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.extensions.entities.name

/**
 * No direction is passed to the parent, so the parent's help text never has a direction appended.
 */
class PreTransferRowSearchPath(private val station: Station) : ItemRowSearchPath(station) {

    override fun filldata(view: View) {
        super.filldata(view)
        val context = view.context
        val currentStationHelp = view.findViewById<TextView>(R.id.txt_current_station_help)

        // This overwrites the HTML text set by super.filldata. The new text is assigned as plain
        // text without Html.fromHtml.
        val text = context.getString(R.string.route_find_pre_route_details_item).format(station.name() + " " + station.routeName(context))
        currentStationHelp.text = text
    }

}
