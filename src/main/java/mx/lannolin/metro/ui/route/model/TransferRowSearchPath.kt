/*
 * Fills a transfer row that joins two stations, showing each station's image as the origin and the
 * destination. The instruction text is formatted with both stations and rendered as HTML.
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
 * station() returns only the origin station. nextStation is used only for the destination image
 * and the second format argument.
 */
class TransferRowSearchPath(private val station: Station, private val nextStation: Station) : RowSearchPath {

    override fun filldata(view: View) {
        val context = view.context
        val originImage = view.findViewById<ImageView>(R.id.img_origin_station)
        val destinationImage = view.findViewById<ImageView>(R.id.img_destination_station)
        val instructions = view.findViewById<TextView>(R.id.text_transfer_instructions)

        originImage.background = station.drawable(context)
        destinationImage.background = nextStation.drawable(context)

        // This takes two format arguments, origin first and destination second. Each is the
        // station name plus routeFullName, unlike the routeName used in the other rows.
        val text = context.getString(R.string.route_find_route_details_transfers).format(station.name() + " " + station.routeFullName(context),
                nextStation.name() + " " + nextStation.routeFullName(context))
        instructions.text = Html.fromHtml(Utils.tweetToHTML(text))
    }

    override fun layout() = ShowRouteLayouts.TRANSFER.layout
    override fun station() = station
}
