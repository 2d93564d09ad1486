/*
 * Feeds a BaseAdapter from a fixed list. The count and items come straight from the list, ids are
 * positions, and each row shows the string resource that message() picks for its issue.
 */
package mx.lannolin.metro.ui.stations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import mx.lannolin.metro.data.rest.backend.IssueResponse
import mx.lannolin.metro.databinding.RowIssuesBinding
import mx.lannolin.metro.domain.extensions.entities.message

/**
 * One row per issue of a station, with the message of its state.
 */
class IssuesAdapter(private val context: Context, private val issues: List<IssueResponse>) : BaseAdapter() {

    override fun getCount(): Int = issues.size

    override fun getItem(position: Int): IssueResponse = issues[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is bound again instead of inflated. convertView must be a row of this
        // layout.
        val binding = convertView?.let { RowIssuesBinding.bind(it) }
            ?: RowIssuesBinding.inflate(LayoutInflater.from(context), parent, false)
        // message() yields a string resource id, which is resolved here against the adapter's
        // context.
        binding.txtIncident.text = context.getString(getItem(position).message())
        return binding.root
    }
}
