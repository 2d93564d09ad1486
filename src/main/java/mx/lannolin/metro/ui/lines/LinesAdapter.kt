/*
 * Shows a list of Line objects as RecyclerView rows inflated from row_line and reports taps
 * through the constructor callback. The adapter hands that callback to every ViewHolder it
 * creates, and onBindViewHolder passes the line at each position to bindCell. bindCell fills the
 * row's texts, tints the logo background, chooses between the route number text and the route
 * point view, and shows the issues image when the line has issues.
 */
package mx.lannolin.metro.ui.lines

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import mx.lannolin.metro.R
import mx.lannolin.metro.domain.entities.Line

class LinesAdapter(private val items: List<Line>,
                   private val onClickListener: (Line) -> Unit):
        RecyclerView.Adapter<LinesAdapter.ViewHolder>(){

    class ViewHolder(private val view: View,
                     private val onCLickListener: (Line) -> Unit)
        : RecyclerView.ViewHolder(view){
        
        fun bindCell(line: Line) {
            val context = view.context
            val longName = view.findViewById<TextView>(R.id.long_name)
            val shortName = view.findViewById<TextView>(R.id.short_name)
            val containerLogo = view.findViewById<RelativeLayout>(R.id.container_logo)
            val containerRow = view.findViewById<ConstraintLayout>(R.id.container_row)
            val txtRouteNumber = view.findViewById<TextView>(R.id.txt_route_number)
            val routePoint = view.findViewById<RelativeLayout>(R.id.route_point)
            val issuesImage = view.findViewById<ImageView>(R.id.issues_image)

            // Rows are recycled, so these three visibilities are reset before the line's data is
            // applied; otherwise a reused row could keep the route number or issues image of an
            // earlier line.
            routePoint.visibility = View.VISIBLE
            txtRouteNumber.visibility = View.GONE
            issuesImage.visibility = View.GONE

            longName.text = line.longName
            shortName.text = line.name(context)

            val lineIcon = line.getIconLine(context)
            if (lineIcon != null) {
                val (icon, hex) = lineIcon
                // Tinting happens only when hex is non-null and exactly six characters long; the
                // colour itself is parsed from line.color with a leading '#'.
                if (hex != null && hex.length == 6) {
                    containerLogo.background.setColorFilter(Color.parseColor("#${line.color}"), PorterDuff.Mode.SRC_ATOP)
                }

                // When icon text exists it replaces the route point: the text shows in
                // txtRouteNumber and the point is hidden.
                if (icon != null) {
                    txtRouteNumber.text = icon
                    routePoint.visibility = View.GONE
                    txtRouteNumber.visibility = View.VISIBLE
                }
            }

            if (line.issues != null) {
                issuesImage.visibility = View.VISIBLE
            }

            // The listener is set again on each bind, so a recycled row reports the line it now
            // shows.
            containerRow.setOnClickListener { onCLickListener(line) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int)
            = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_line, parent, false),
            onClickListener)

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindCell(items[position])
    }

}
