/*
 * Defines what every route row provides: its layout, its station, and how it fills an inflated
 * view. Rows are Serializable.
 */
package mx.lannolin.metro.ui.route.model

import android.view.View
import mx.lannolin.metro.domain.entities.Station
import java.io.Serializable

interface RowSearchPath : Serializable {
    fun layout(): Int
    fun station(): Station
    fun filldata(view: View)
}
