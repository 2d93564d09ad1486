/*
 * A RecyclerView adapter that draws one row per station, with its name, image or fallback logo,
 * issue badges, badges for routes of the same agency, and clickable icons for other agencies. The
 * list changes through setItems or updateItem, and onBindViewHolder then resets a recycled holder
 * with clean before bindCell fills it. Each holder copies stationSelected when it is created, so a
 * later change reaches only holders created after it. The three callbacks pass straight through to
 * every holder and fire on row, transfer-icon and issue-area taps.
 */
package mx.lannolin.metro.ui.stations

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.shimmer.ShimmerFrameLayout

import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.rest.backend.IssueResponse
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.extensions.entities.agencyTransfers
import mx.lannolin.metro.domain.extensions.entities.color
import mx.lannolin.metro.domain.extensions.entities.drawable
import mx.lannolin.metro.domain.extensions.entities.isUnavailable
import mx.lannolin.metro.domain.extensions.entities.name
import mx.lannolin.metro.domain.extensions.entities.routeAbreviation
import mx.lannolin.metro.utils.helpers.ViewUtils

class StationsAdapter(
    private var items: MutableList<Station>,
    private val onStationClickListener: (Station) -> Unit,
    private val onTransferClickListener: (List<Station>) -> Unit,
    private val onIssuesClickListener: (List<IssueResponse>?) -> Unit
) : androidx.recyclerview.widget.RecyclerView.Adapter<StationsAdapter.ViewHolder>() {

    /**
     * Stop id of the highlighted row, compared with Station.stopId in bindCell.
     */
    var stationSelected: String? = null

    /**
     * Copies the list, so later changes to the caller's list do not reach the adapter, and redraws
     * every row.
     */
    fun setItems(items: List<Station>){
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }
    /**
     * Replaces one row and redraws only that position; an index at or past the end is ignored, so
     * this never appends.
     */
    fun updateItem(index: Int, station: Station){
        if(index >= items.size){
            return
        }
        items[index] = station
        notifyItemChanged(index)
    }
    
    companion object {
        private const val TAG = "StationsAdapter"
    }

    /**
     * The row is not attached here because RecyclerView attaches it itself; the current
     * stationSelected is passed along at this moment.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_stations, parent, false)
        return ViewHolder(
            view = view,
            stationSelected = stationSelected,
            onStationClickListener = onStationClickListener,
            onTransferClickListener = onTransferClickListener,
            onIssuesClickListener = onIssuesClickListener
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Holders are reused, so clean must run first or the previous station's state would carry
     * over.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.clean()
        holder.bindCell(items[position])
    }

    class ViewHolder(
        private val view: View,
        private val stationSelected: String?,
        private val onStationClickListener: (Station) -> Unit,
        private val onTransferClickListener: (List<Station>) -> Unit,
        private val onIssuesClickListener: (List<IssueResponse>?) -> Unit
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {

        /**
         * Restores every default that bindCell and bindIssues change only in some cases: logo
         * shown, image and grey filter cleared, disabled overlay and issues hidden and emptied.
         * Without it a recycled row could stay greyed out or keep stale issues.
         */
        fun clean(){
            view.findViewById<RelativeLayout>(R.id.container_logo).setBackgroundResource(R.drawable.route_logo_shape)
            view.findViewById<ImageView>(R.id.station_image_content).setImageDrawable(null)
            view.findViewById<RelativeLayout>(R.id.container_logo).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.issues_container).visibility = View.GONE
            view.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).hideShimmer()
            view.findViewById<LinearLayout>(R.id.issues_container).removeAllViews()
            view.findViewById<ImageView>(R.id.station_image_content).clearColorFilter()
            view.findViewById<View>(R.id.container_disabled).visibility = View.GONE
        }

        /**
         * Sets the background to transparent first so that a recycled row loses an old highlight;
         * the matching stopId check below then overrides it.
         */
        fun bindCell(stop: Station) {
            view.findViewById<ConstraintLayout>(R.id.container_row).setBackgroundColor(
                view.resources.getColor(
                    android.R.color.transparent
                )
            )
            view.findViewById<TextView>(R.id.long_name).text = stop.name()


            // Runs before the station image is set; the grey filter still applies because an
            // ImageView keeps its color filter when its drawable changes.
            bindIssues(stop, view)
            bindTransferAgency(stop, view)
            bindTransferOthers(stop, view)
            // When no drawable is found, the logo container stays visible as clean left it.
            stop.drawable(view.context)?.let { drawable ->
                view.findViewById<ImageView>(R.id.station_image_content).setImageDrawable(drawable)
                view.findViewById<RelativeLayout>(R.id.container_logo).visibility = View.GONE
            }

            if (stop.stopId == stationSelected) {
                view.findViewById<ConstraintLayout>(R.id.container_row).setBackgroundColor(
                    view.resources.getColor(
                        R.color.colorCC
                    )
                )
            }
            view.findViewById<ConstraintLayout>(R.id.container_row).setOnClickListener {
                onStationClickListener(stop)
            }
        }

        /**
         * Draws one colored box per distinct routeShortName, so two transfers that share a short
         * name yield a single badge; sizes are raw pixels, a 30x30 label centred in a 35x40 box.
         */
        private fun bindTransferAgency(stop: Station, view: View, disabled: Boolean = false) {
            val transferContainer = view.findViewById<LinearLayout>(R.id.transfer_same_agency)
            transferContainer.removeAllViews()
            // A null result from agencyTransfers draws no badges; the container was emptied first
            // because the view is recycled.
            stop.agencyTransfers()?.distinctBy { it.routeShortName }?.forEach {
                val linea = RelativeLayout(view.context).apply {
                    setBackgroundColor(it.color())
                }

                val text = TextView(view.context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    this.text = it.routeAbreviation(view.context)
                    setTextColor(view.context.resources.getColor(android.R.color.white))
                    gravity = Gravity.CENTER
                    layoutParams = RelativeLayout.LayoutParams(30, 30).apply {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                }

                linea.addView(text)
                transferContainer.addView(
                    linea,
                    RelativeLayout.LayoutParams(35, 40)
                )
            }
        }

        /**
         * Adds a 90x90-pixel icon with a 24-pixel left margin for each agency key in transfers, in
         * map order, and tapping it passes that agency's station list to onTransferClickListener.
         */
        private fun bindTransferOthers(stop: Station, view: View) {

            val transferContainer = view.findViewById<LinearLayout>(R.id.other_agency_transfers)
            transferContainer.removeAllViews()
            stop.transfers.forEach { (agency, stations) ->
                // Transfers within the station's own agency are shown by bindTransferAgency
                if (agency != Agency(agencyId = stop.agencyId)) {
                    val root = RelativeLayout(view.context)
                    val image = ImageView(view.context).apply {
                        setImageDrawable(
                            agency.drawable(

                                view.context
                            )
                        )
                        layoutParams = RelativeLayout.LayoutParams(90, 90).apply {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                    }
                    root.setOnClickListener {
                        onTransferClickListener(stations)
                    }
                    root.addView(image)
                    val params = RelativeLayout.LayoutParams(90, 90).apply {
                        leftMargin = 24
                    }
                    transferContainer.addView(root, params)
                }
            }
        }

        /**
         * Fills the issue container and sends stop.issues, which may be null, to the callback on
         * tap. If any issue reports isUnavailable, the image turns grey and the disabled overlay
         * is shown.
         */
        private fun bindIssues(stop: Station, view: View) {
            val context = view.context
            val issuesContainer = view.findViewById<LinearLayout>(R.id.issues_container)
            ViewUtils.loadStationIssues(
                issuesContainer,
                stop.issues,
                context
            )
            issuesContainer.setOnClickListener {
                onIssuesClickListener(stop.issues)
            }

            val image = view.findViewById<ImageView>(R.id.station_image_content)
            // find stops at the first match, and only whether a match exists matters; null issues
            // leave the image in color.
            val unavailable = stop.issues?.find { it.isUnavailable() }
            unavailable?.let {
                val matrix = ColorMatrix()
                // Saturation 0 turns every color into a grey of the same brightness.
                matrix.setSaturation(0f)
                image.colorFilter = ColorMatrixColorFilter(matrix)
                view.findViewById<View>(R.id.container_disabled).visibility =
                    View.VISIBLE
            }
        }
    }

}
