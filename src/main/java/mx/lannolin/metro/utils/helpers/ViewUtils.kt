/*
 * Builds the station-incident views. showStationIssues lists incidents in an alert dialog backed
 * by IssuesAdapter, and loadStationIssues appends one tinted icon per incident to a container.
 * Icons take each incident's image and tint from the drawable() and color() extensions.
 */
package mx.lannolin.metro.utils.helpers

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import mx.lannolin.metro.R
import mx.lannolin.metro.data.rest.backend.IssueResponse
import mx.lannolin.metro.domain.extensions.entities.color
import mx.lannolin.metro.domain.extensions.entities.drawable
import mx.lannolin.metro.ui.extensions.dpToPx
import mx.lannolin.metro.ui.stations.IssuesAdapter

class ViewUtils {

    companion object {

        fun showStationIssues(issues: List<IssueResponse>?, context: Context?) {

            // A null list, or a null context below, means no dialog is built or shown.
            if (issues == null)
                return

            context?.let {

                val builder = AlertDialog.Builder(context).apply {

                    setTitle(context.getString(R.string.station_incident_title))
                    // No click listener is passed, so nothing here reacts to an item being chosen.
                    setAdapter(
                        IssuesAdapter(
                            context,
                            issues
                        ), null
                    )
                }
                builder.show()
            }

        }

        /**
         * Existing children are kept, so each call appends; calling twice with the same list shows
         * every icon twice. A null or empty list adds nothing and leaves visibility unchanged.
         */
        fun loadStationIssues(
            containerIssues: ViewGroup,
            issues: List<IssueResponse>?,
            context: Context
        ) {

            issues?.forEach { incident ->

                containerIssues.addView(
                    ImageView(context).apply {

                        setImageDrawable(
                            context.resources.getDrawable(
                                incident.drawable()
                            )
                        )

                        // SRC_IN keeps the icon's shape and replaces its colours with the
                        // incident's colour.
                        setColorFilter(
                            ContextCompat.getColor(
                                context,
                                incident.color()
                            ),
                            PorterDuff.Mode.SRC_IN
                        )

                        // Each icon is fixed at 30 by 30 dp, converted to pixels for this context
                        // with dpToPx.
                        layoutParams = LinearLayout.LayoutParams(30.dpToPx(context), 30.dpToPx(context))
                    }
                )

                // Set inside the loop, so the container becomes visible only once at least one
                // icon has been added.
                containerIssues.visibility = View.VISIBLE
            }
        }
    }
}
