/*
 * Hosts NearestFragment in a plain AppCompatActivity whose extras carry the agency, after
 * MapStations.load fills the database with stations. It then checks which markers the fragment's
 * map draws for a given permission state and last known location. The map and the station lookup
 * finish asynchronously, so the tests poll with MapStations.waitUntil. The database is reset after
 * each test.
 */
package mx.lannolin.metro.ui.nearest

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.model.LatLng
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.testing.MapStations
import mx.lannolin.metro.testing.TestDatabase
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NearestFragmentTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun load() = MapStations.load(context)

    @After
    fun reset() = TestDatabase.reset()

    /** Hosts the screen as LinesActivity does: the agency comes in the activity's extras. */
    private fun show(agency: Agency = MapStations.metro): Pair<AppCompatActivity, NearestFragment> {
        // The fragment reads the agency from its host activity's extras under this key, so the
        // plain activity needs only this one extra.
        val intent = Intent().putExtra("param_agency_name", agency)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java, intent).setup().get()
        val fragment = NearestFragment()
        // commitNow attaches the fragment synchronously, so its view and map are being set up by
        // the time this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return Pair(activity, fragment)
    }

    @Test
    fun drawsTheStationsNearestToTheLocationFirst() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 19.4330
            longitude = -99.1320
        }
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, here)

        val (_, fragment) = show()
        MapStations.waitUntil { MapStations.mapOf(fragment)?.markers?.isNotEmpty() == true }
        val markers = MapStations.mapOf(fragment)!!.markers

        // The 20 nearest of METRO's 24 stations (one per line they serve): Zócalo, then Allende.
        assertEquals(20, markers.size)
        // Markers are added nearest first, so for this fix index 0 sits on the Zócalo coordinates.
        assertEquals(LatLng(MapStations.ZOCALO_LAT, MapStations.ZOCALO_LON), markers[0].position)
        assertTrue(markers[1].title!!.startsWith("Allende - "))
    }

    @Test
    fun withoutThePermissionItAsksForItAndDrawsOnceGranted() {
        val (activity, fragment) = show()
        MapStations.waitUntil { MapStations.mapOf(fragment) != null }

        val request = shadowOf(activity).lastRequestedPermission
        // Without a grant, the fragment asks for fine location and draws nothing yet.
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions)
        assertTrue(MapStations.mapOf(fragment)!!.markers.isEmpty())

        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Answers that request as granted while no last known location is set.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        MapStations.waitUntil { MapStations.mapOf(fragment)!!.markers.isNotEmpty() }

        // No known location: the stations are still drawn, nearest to (0, 0).
        assertEquals(20, MapStations.mapOf(fragment)!!.markers.size)
    }

    @Test
    fun noStationsAndALocationWithoutAFixLeaveTheMapEmpty() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A Location with no coordinates set reads as latitude 0 and longitude 0.
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER))

        // the lookup's coroutine hands a crash to the thread's handler, not to the test
        var crash: Throwable? = null
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Swaps in a handler that keeps any crash from the lookup's coroutine; finally puts the
        // old one back even if an assertion fails.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        try {
            // Agency NONE, for which the test expects no stations.
            val (_, fragment) = show(Agency(0, "NONE", "None"))
            MapStations.waitUntil { MapStations.mapOf(fragment) != null }
            // Gives the lookup about a second (20 rounds of 50 ms) to finish before the markers
            // are checked.
            repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(50) }

            assertTrue(MapStations.mapOf(fragment)!!.markers.isEmpty())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // Checked after the old handler is restored, so a captured crash fails the test.
        assertNull(crash)
    }
}
