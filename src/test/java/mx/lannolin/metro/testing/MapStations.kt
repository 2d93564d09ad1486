package mx.lannolin.metro.testing

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.runBlocking
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.domain.usecases.unzip.LoadDatabase
import mx.lannolin.metro.domain.usecases.unzip.Region
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The map screens over the shipped data (src/main/rawzip/cdmx_gtfs): METRO has 3 lines of 8
 * stations, each at its own place; Pumabús has one route of 4 stops.
 */
object MapStations {
    val metro = Agency(agencyId = "METRO", name = "Sistema de Transporte Colectivo Metro")
    const val ZOCALO_LAT = 19.43250
    const val ZOCALO_LON = -99.13222

    fun load(context: Context) = runBlocking {
        assertTrue(LoadDatabase(Region.CDMX) {}.load(context))
    }

    /** The map of the SupportMapFragment the screen put in its map_container, once it is shown. */
    fun mapOf(fragment: Fragment): GoogleMap? {
        var map: GoogleMap? = null
        (fragment.childFragmentManager.fragments.singleOrNull() as SupportMapFragment?)?.takeIf { it.view != null }
            ?.getMapAsync { map = it }
        return map
    }

    /** Runs the main looper while Room works on its own threads, until [done] holds. */
    fun waitUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        fail("the screen never got there")
    }
}
