/*
 * An empty ViewModel; the fragment obtains it but reads nothing from it.
 */
package mx.lannolin.metro.ui.trips

import androidx.lifecycle.ViewModel

class TripsViewModel() : ViewModel() {

}
