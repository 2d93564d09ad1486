/*
 * Maps each kind of route row to its layout resource. The adapter uses each constant's ordinal as
 * the view type.
 */
package mx.lannolin.metro.ui.route.adapter

import mx.lannolin.metro.R

enum class ShowRouteLayouts(val layout: Int) {
    HEADER(R.layout.row_search_path_header),
    TRANSFER(R.layout.row_search_path_transfers),
    ITEM(R.layout.row_search_path_item),
    TAIL(R.layout.row_search_path_tail)
}
