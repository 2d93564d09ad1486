/*
 * Drives the bikes screen under Robolectric with the region and agency extras the home tile
 * passes, waits for its map to fill with station markers from the test server, then taps markers
 * to read the info panel and grants location to check where the camera moves. Setup reaches the
 * map through the nested fragment chain and idles the main looper until six markers are present.
 * Every test relies on the map field being set by that callback before it runs. The tap helper
 * returns the panel's bikes and free-dock texts as one pair.
 */
package mx.lannolin.metro.ui.bikes

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.testing.TestServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BikesActivityTest {

    private lateinit var activity: BikesActivity
    private lateinit var map: GoogleMap

    @Before
    fun openBikesAsTheHomeTileDoes() {
        TestServer.ensureStarted()
        val intent = Intent(RuntimeEnvironment.getApplication(), BikesActivity::class.java)
            .putExtra(BikesActivity.PARAM_LOCATION, Region.CDMX.ordinal)
            .putExtra(BikesActivity.PARAM_AGENCY, Agency(0, "ECO", "Ecobici"))
        // setup() runs the activity through create, start and resume, so the fragment tree
        // searched below already exists.
        activity = Robolectric.buildActivity(BikesActivity::class.java, intent).setup().get()
        // The bikes screen is the primary navigation fragment inside the container's host, and its
        // map fragment lives in that screen's own child fragment manager.
        val bikes = activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.primaryNavigationFragment!!
        (bikes.childFragmentManager.findFragmentById(R.id.map_container_bikes) as SupportMapFragment)
            .getMapAsync { map = it }
        // Polls at most 100 rounds and sleeps only while fewer than six markers are drawn, so once
        // the map is full each remaining round just idles the looper.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (map.markers.size < 6) Thread.sleep(50)
        }
    }

    private fun tap(name: String): Pair<String, String> {
        // Takes the first marker whose title starts with the name, so a title may carry more text
        // after the station name; no match throws NoSuchElementException.
        map.clickMarker(map.markers.first { it.title!!.startsWith(name) })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.container_info_bikes).visibility)
        assertEquals(name, activity.findViewById<android.widget.TextView>(R.id.title).text.toString())
        // Bikes first, then free docks, e.g. "2" to "17" for Reforma - Havre.
        return activity.findViewById<android.widget.TextView>(R.id.bikes_value).text.toString() to
            activity.findViewById<android.widget.TextView>(R.id.spaces_value).text.toString()
    }

    @Test
    fun eachEcobiciStationIsAMarkerThatShowsItsBikesAndFreeDocks() {
        assertEquals(6, map.markers.size)
        // Markers keep the order the stations were loaded in, so index 1 is expected at latitude
        // 19.42875.
        assertEquals(19.42875, map.markers[1].position.latitude, 1e-9)
        assertEquals("2" to "17", tap("Reforma - Havre"))
    }

    @Test
    fun aClosedStationShowsThatItIsClosed() {
        // A closed station puts the closed text where the bike count goes and leaves the docks
        // text empty.
        assertEquals(activity.getString(R.string.bikes_station_closed) to "", tap("Colima - Tonalá"))
    }

    @Test
    fun grantingTheLocationAtTheFirstPromptCentersTheMapThere() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 19.43; longitude = -99.14 })
        // The activity asked for location during setup; answering that same request code as
        // granted is what moves the camera.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Idles until the camera target reaches the latitude of the last known fix set above, or
        // 100 rounds pass.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (map.cameraTarget?.latitude != 19.43) Thread.sleep(50)
        }

        assertEquals(19.43, map.cameraTarget!!.latitude, 1e-9)
    }
}
