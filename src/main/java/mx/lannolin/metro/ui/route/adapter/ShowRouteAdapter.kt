/*
 * Shows a route as a RecyclerView list in which each row's concrete RowSearchPath type picks its
 * layout and the row fills its own views. getItemViewType maps a row to a ShowRouteLayouts
 * constant and returns its ordinal. onCreateViewHolder turns that ordinal back into the constant
 * to inflate the layout. onBindViewHolder hands the row to the holder, which calls filldata on the
 * row.
 */
package mx.lannolin.metro.ui.route.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mx.lannolin.metro.ui.route.model.HeaderRowSearchPath
import mx.lannolin.metro.ui.route.model.ItemRowSearchPath
import mx.lannolin.metro.ui.route.model.RowSearchPath
import mx.lannolin.metro.ui.route.model.TailRowSearchPath
import mx.lannolin.metro.ui.route.model.TransferRowSearchPath

class ShowRouteAdapter(private var items: List<RowSearchPath>) : RecyclerView.Adapter<ShowRouteAdapter.ViewHolder>() {

    companion object {
        private val TAG = "ShowRouteAdapter"
    }

    override fun getItemViewType(position: Int): Int {
        val path = items[position]
        // PreTransferRowSearchPath extends ItemRowSearchPath, so it matches the ITEM branch. Any
        // other implementation falls to else and also gets ITEM.
        val type = when (path) {
            is HeaderRowSearchPath -> ShowRouteLayouts.HEADER
            is TailRowSearchPath -> ShowRouteLayouts.TAIL
            is ItemRowSearchPath -> ShowRouteLayouts.ITEM
            is TransferRowSearchPath -> ShowRouteLayouts.TRANSFER
            else -> ShowRouteLayouts.ITEM
        }
        return type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        // viewType is the ordinal returned by getItemViewType, so values()[viewType] gives back
        // the same constant; for example, 2 gives ITEM.
        val view = inflater.inflate(ShowRouteLayouts.values()[viewType].layout, parent, false)
        return ViewHolder(view = view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindCell(items[position])
    }

    override fun getItemCount() = items.size

    class ViewHolder(
            private val view: View
    ) : RecyclerView.ViewHolder(view) {

        /**
         * The holder keeps no row state. Each bind lets the row write its data into the recycled
         * view.
         */
        fun bindCell(stop: RowSearchPath) {
            stop.filldata(view)
        }
    }
}
