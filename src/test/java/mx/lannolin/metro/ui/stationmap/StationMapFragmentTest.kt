package mx.lannolin.metro.ui.stationmap

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.google.android.gms.maps.model.LatLng
import mx.lannolin.metro.testing.MapStations
import mx.lannolin.metro.testing.TestDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StationMapFragmentTest {

    @Before
    fun store() = MapStations.store(RuntimeEnvironment.getApplication())

    @After
    fun reset() = TestDatabase.reset()

    /** Hosts the screen as the stations screen opens it: with the station's id. */
    private fun show(stationId: String): StationMapFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = StationMapFragment().apply { arguments = bundleOf("param_station_id" to stationId) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun drawsOneMarkerPerStationOfTheAgencyAroundTheSelectedOne() {
        val fragment = show("METRO-205")
        MapStations.waitUntil { MapStations.mapOf(fragment)?.markers?.isNotEmpty() == true }
        val map = MapStations.mapOf(fragment)!!

        // Seven stops of METRO, Pino Suárez's two at one place: six markers, no Pumabús.
        assertEquals(6, map.markers.size)
        assertEquals(6, map.markers.map { it.position }.toSet().size)
        assertTrue(map.markers.none { it.title == "Rectoría" })
        assertEquals(LatLng(MapStations.ZOCALO_LAT, MapStations.ZOCALO_LON), map.cameraTarget)
        // One line per trip.
        assertEquals(2, map.polylines.size)
    }

    @Test
    fun anAgencyWithoutLinesOnTheMapGetsMarkersOnly() {
        val fragment = show("PMB-101")
        MapStations.waitUntil { MapStations.mapOf(fragment)?.markers?.isNotEmpty() == true }
        val map = MapStations.mapOf(fragment)!!

        assertEquals(2, map.markers.size)
        assertTrue(map.polylines.isEmpty())
    }
}
