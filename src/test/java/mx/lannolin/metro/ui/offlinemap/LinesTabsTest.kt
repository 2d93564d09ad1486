/*
 * Opens LinesActivity with the metro agency and its stored app config, as the home tile does, and
 * walks the bottom navigation to the nearest, map and info tabs, checking that each shows the
 * expected fragment and content. Stations come from MapStations.load, and the granted permission
 * plus a last known fix let the nearest tab draw markers. Each tab is reached by setting the bar's
 * selected item and idling the main looper.
 */
package mx.lannolin.metro.ui.offlinemap

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import mx.lannolin.metro.R
import mx.lannolin.metro.domain.repositories.AgencyAppConfigRepository
import mx.lannolin.metro.testing.MapStations
import mx.lannolin.metro.testing.TestDatabase
import mx.lannolin.metro.testing.TestServer
import mx.lannolin.metro.ui.agencydetails.AgencyDetailsFragment
import mx.lannolin.metro.ui.lines.LinesActivity
import mx.lannolin.metro.ui.nearest.NearestFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LinesTabsTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun reset() = TestDatabase.reset()

    @Test
    fun nearestMapAndInfoTabsOpenFromTheLinesOfMetro() {
        TestServer.ensureStarted()
        MapStations.load(context)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 19.4330; longitude = -99.1320 }
        )
        // Opened as the home screen's tile opens it: the agency and its app config as extras.
        val intent = Intent(context, LinesActivity::class.java)
            .putExtra("param_agency_name", MapStations.metro)
            .putExtra("param_agency_app_config", runBlocking { AgencyAppConfigRepository(context).get("METRO") })
        val activity = Robolectric.buildActivity(LinesActivity::class.java, intent).setup().get()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)

        // Selecting an item navigates the nav host; after idling, the shown fragment is the host's
        // primary navigation fragment, or its first child fragment if none is primary.
        fun open(item: Int): Fragment {
            bar.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idle()
            val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
            return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.first()
        }

        val nearest = open(R.id.near_lines)
        assertTrue(nearest is NearestFragment)
        MapStations.waitUntil { MapStations.mapOf(nearest)?.markers?.isNotEmpty() == true }
        // For this fix the nearest marker sits on the Zócalo coordinates, as in
        // NearestFragmentTest.
        assertEquals(LatLng(MapStations.ZOCALO_LAT, MapStations.ZOCALO_LON), MapStations.mapOf(nearest)!!.markers[0].position)

        val map = open(R.id.map_lines)
        assertTrue(map is OfflineMapFragment)
        // The map tab loads a local page whose URL ends with the region and agency path.
        assertTrue(shadowOf(map.requireView().findViewById<WebView>(R.id.mapWebView)).lastLoadedUrl.endsWith("/cdmx/maps/METRO.html"))

        val info = open(R.id.agency_info_lines)
        assertTrue(info is AgencyDetailsFragment)
        // The info tab shows the metro price details string.
        assertEquals(
            activity.getString(R.string.cdmx_metro_price_details),
            info.requireView().findViewById<TextView>(R.id.agency_info_price_details).text.toString()
        )
    }
}
