/*
 * Shows agencies as toggle buttons whose label and colors follow a per-item selection flag. Each
 * item pairs an agency and its optional config with a Boolean in a MutablePair. A click flips that
 * Boolean in place, repaints the button and passes the same pair to the callback, so the caller's
 * list already holds the new state.
 */
package mx.lannolin.metro.ui.lines

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.db.entities.AgencyAppConfig

import org.apache.commons.lang3.tuple.MutablePair

class SearchAgenciesAdapter(
    private val items: List<MutablePair<Pair<Agency,AgencyAppConfig?>, Boolean>>,
    private val onClickListener: (MutablePair<Pair<Agency,AgencyAppConfig?>, Boolean>) -> Unit
) : RecyclerView.Adapter<SearchAgenciesAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_search_available_agencies,
                parent,
                false
            ),
            onCLickListener = onClickListener,
        )
    }

    override fun getItemCount(): Int = this.items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindCell(this.items[position])
    }

    class ViewHolder(
        private val view: View,
        private val onCLickListener: (MutablePair<Pair<Agency,AgencyAppConfig?>, Boolean>) -> Unit,
    ) : RecyclerView.ViewHolder(view) {

        fun bindCell(data: MutablePair<Pair<Agency,AgencyAppConfig?>, Boolean>) {
            val agencyPair = data.left
            val agencyInfo = agencyPair.first
            val selected = data.right

            val agencyButton = view.findViewById<MaterialButton>(R.id.agency_button)
            // The label uses the config's short name when a config with one exists, and the
            // agency's name otherwise.
            agencyButton.text = agencyPair.second?.shortName ?: agencyInfo?.name

            // Toggle the current selection state on every click
            agencyButton.setOnClickListener {
                // Reads data.right at click time, not the captured selected, so repeated clicks
                // alternate true, false, true.
                val newState = !data.right
                data.right = newState
                this.formattButtonSelected(newState, button = agencyButton)
                onCLickListener(data)
            }

            // Paints the stored state on every bind, which also replaces the colors a recycled
            // button had for its previous agency.
            formattButtonSelected(selected, button = agencyButton)
        }

        /**
         * The two colors swap roles: selected uses colorBuses as background and
         * color_button_background as text, unselected the reverse.
         */
        private fun formattButtonSelected(selected: Boolean, button: MaterialButton) {
            if (selected) {
                button.setBackgroundColor(
                    ContextCompat.getColor(view.context, R.color.colorBuses)
                )
                button.setTextColor(
                    ContextCompat.getColor(view.context, R.color.color_button_background)
                )
            } else {
                button.setBackgroundColor(
                    ContextCompat.getColor(view.context, R.color.color_button_background)
                )
                button.setTextColor(
                    ContextCompat.getColor(view.context, R.color.colorBuses)
                )
            }
        }
    }
}
