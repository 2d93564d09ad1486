/*
 * Checks the label and colour pair that getIconLine makes for a trolleybus trip's icon.
 */
package mx.lannolin.metro.domain.entities

import mx.lannolin.metro.data.db.entities.TripWithStations
import org.junit.Assert.assertEquals
import org.junit.Test

class CDMXTripTest {

    @Test
    fun aTrolleybusLineDropsItsPrefixFromTheIconLabel() {
        val trip = TripWithStations(0, "TROLE-5", "", "TROLEBUS 5", "", "0", "", "", 0, "TROLE-5-0", null, 0, "E30613")

        // Only the number after the route prefix remains, paired with the route colour.
        assertEquals("5" to "E30613", CDMXTrip(trip).getIconLine())
    }
}
