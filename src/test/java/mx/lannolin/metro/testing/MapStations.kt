package mx.lannolin.metro.testing

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.runBlocking
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.db.entities.Route
import mx.lannolin.metro.data.db.entities.Stop
import mx.lannolin.metro.data.db.entities.StopTimes
import mx.lannolin.metro.data.db.entities.Trip
import mx.lannolin.metro.domain.repositories.AgencyRepository
import mx.lannolin.metro.domain.repositories.RouteRepository
import mx.lannolin.metro.domain.repositories.StopTimesRepository
import mx.lannolin.metro.domain.repositories.StopsRepository
import mx.lannolin.metro.domain.repositories.TripRepository
import mx.lannolin.metro.domain.usecases.unzip.Region
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Stations of the map screens, stored as GTFS rows: METRO line 1 (Balderas - Pino Suárez) and
 * line 2 (Zócalo - San Antonio Abad) meet at Pino Suárez (two stops, one place); Pumabús has one
 * route of two stops.
 */
object MapStations {
    val metro = Agency(agencyId = "METRO", name = "Metro")
    val pumabus = Agency(agencyId = "PMB", name = "Pumabús")
    const val ZOCALO_LAT = 19.43250
    const val ZOCALO_LON = -99.13222
    const val PINO_SUAREZ_LAT = 19.42556
    const val PINO_SUAREZ_LON = -99.13278

    private fun stop(id: String, name: String, lat: Double, lon: Double) =
        Stop(0, id, "", name, "", "$lat", "$lon", "", "", 0, "", 0, name.lowercase())

    private fun route(agency: String, id: String, name: String, color: String) =
        Route(0, agency, name, name, "", "1", "", color, "FFFFFF", id)

    private fun trip(route: String, id: String) = Trip(0, route, "diario", "", id, "0", "", "", 0, id)

    private fun stopTimes(trip: String, vararg stops: String) =
        stops.mapIndexed { i, stop -> StopTimes(0, trip, i + 1, stop, "05:00:00", "05:00:00", "", "0", "0", "") }

    fun store(context: Context) = runBlocking {
        AgencyRepository(context).insert(metro)
        AgencyRepository(context).insert(pumabus)
        RouteRepository(context, Region.CDMX).insert(
            listOf(route("METRO", "METRO-1", "1", "F04E98"), route("METRO", "METRO-2", "2", "005EB8"), route("PMB", "PMB-1", "Ruta 1", "002B7A"))
        )
        TripRepository(context, Region.CDMX).insert(listOf(trip("METRO-1", "METRO-1-0"), trip("METRO-2", "METRO-2-0"), trip("PMB-1", "PMB-1-0")))
        StopsRepository(context).insert(
            listOf(
                stop("METRO-105", "Balderas", 19.42722, -99.14917),
                stop("METRO-106", "Salto del Agua", 19.42694, -99.14222),
                stop("METRO-107", "Isabel la Católica", 19.42667, -99.13750),
                stop("METRO-108", "Pino Suárez", PINO_SUAREZ_LAT, PINO_SUAREZ_LON),
                stop("METRO-205", "Zócalo/Tenochtitlan", ZOCALO_LAT, ZOCALO_LON),
                stop("METRO-206", "Pino Suárez", PINO_SUAREZ_LAT, PINO_SUAREZ_LON),
                stop("METRO-207", "San Antonio Abad", 19.41583, -99.13444),
                stop("PMB-101", "Metro Universidad", 19.32444, -99.17389),
                stop("PMB-102", "Rectoría", 19.33250, -99.18750)
            )
        )
        StopTimesRepository(context, Region.CDMX).insert(
            stopTimes("METRO-1-0", "METRO-105", "METRO-106", "METRO-107", "METRO-108") +
                stopTimes("METRO-2-0", "METRO-205", "METRO-206", "METRO-207") +
                stopTimes("PMB-1-0", "PMB-101", "PMB-102")
        )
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
