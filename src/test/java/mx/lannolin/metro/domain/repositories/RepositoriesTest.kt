/*
 * Runs the repositories against the test database with a small fixed network: two agencies, three
 * routes with one trip each, four stops and five stop times. @Before stores these rows and @After
 * resets the database, so every test starts from the same data. The tests cover search by name
 * with accents and case ignored, lines shared at a stop, trips through a stop, and messages looked
 * up by remote id.
 */
package mx.lannolin.metro.domain.repositories

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import kotlinx.coroutines.runBlocking
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.db.entities.Messages
import mx.lannolin.metro.data.db.entities.Route
import mx.lannolin.metro.data.db.entities.Stop
import mx.lannolin.metro.data.db.entities.StopTimes
import mx.lannolin.metro.data.db.entities.Trip
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.testing.TestDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val metro = Agency(agencyId = "METRO", name = "Metro")
    private val metrobus = Agency(agencyId = "MB", name = "Metrobús")

    /**
     * The last argument is the search key. As this data shows, it is lowercase with no accents or
     * spaces, and queries are matched against it.
     */
    private fun stop(id: String, name: String, searchable: String, lat: String, lon: String) =
        Stop(0, id, "", name, "", lat, lon, "", "", 0, "", 0, searchable)

    private fun route(agency: String, id: String, name: String) =
        Route(0, agency, name, name, "", "1", "", "F04E98", "FFFFFF", id)

    /**
     * Each trip id is its route id plus "-0", and each route gets one trip.
     */
    private fun trip(route: String, id: String) = Trip(0, route, "LV", "", id, "0", "", "", 0, id)

    /**
     * A stop time ties a trip to a stop by sequence. All times are the same and play no part in
     * these tests.
     */
    private fun stopTime(trip: String, sequence: Int, stop: String) =
        StopTimes(0, trip, sequence, stop, "05:00:00", "05:00:00", "", "0", "0", "")

    /**
     * runBlocking makes all inserts finish before each test. Rows that others refer to (agencies,
     * routes, trips) are stored before the rows that name them.
     */
    @Before
    fun store() = runBlocking {
        AgencyRepository(context).insert(metro)
        AgencyRepository(context).insert(metrobus)
        // Two routes share the short name "Línea 1" under different agencies, so only the agency
        // tells them apart.
        RouteRepository(context, Region.CDMX).insert(
            listOf(route("METRO", "M1", "Línea 1"), route("METRO", "M2", "Línea 2"), route("MB", "MB1", "Línea 1"))
        )
        TripRepository(context, Region.CDMX).insert(listOf(trip("M1", "M1-0"), trip("M2", "M2-0"), trip("MB1", "MB1-0")))
        // Two stops, one per agency, share the same name and search key at almost the same spot. A
        // search with no agency filter must return both.
        StopsRepository(context).insert(
            listOf(
                stop("M-PS", "Pino Suárez", "pinosuarez", "19.4253", "-99.1327"),
                stop("M-ZO", "Zócalo/Tenochtitlan", "zocalotenochtitlan", "19.4326", "-99.1322"),
                stop("M-IS", "Isabel la Católica", "isabellacatolica", "19.4262", "-99.1378"),
                stop("MB-PS", "Pino Suárez", "pinosuarez", "19.4260", "-99.1330")
            )
        )
        StopTimesRepository(context, Region.CDMX).insert(
            listOf(
                stopTime("M1-0", 1, "M-IS"), stopTime("M1-0", 2, "M-PS"),
                stopTime("M2-0", 1, "M-PS"), stopTime("M2-0", 2, "M-ZO"),
                stopTime("MB1-0", 1, "MB-PS")
            )
        )
    }

    @After
    fun reset() = TestDatabase.reset()

    @Test
    fun searchIgnoresAccentsAndCaseAndFiltersByAgency() = runBlocking {
        val repository = StopTimesRepository(context, Region.CDMX)

        // Upper case and accents in the query still match the stored key. A null agency list means
        // no filter.
        val everywhere = repository.findStation("PINO SUÁREZ", null, Region.CDMX)
        assertEquals(setOf("METRO", "MB"), everywhere.map { it.agencyId }.toSet())
        assertTrue(everywhere.all { it.stopName == "Pino Suárez" })

        val metroOnly = repository.findStation("zocalo", listOf(metro), Region.CDMX)
        assertEquals(listOf("M-ZO"), metroOnly.map { it.stopId })
        // The same query finds nothing when only the other agency is allowed.
        assertTrue(repository.findStation("zocalo", listOf(metrobus), Region.CDMX).isEmpty())
    }

    @Test
    fun agencyStopsSharingAPlaceShowEveryLine() = runBlocking {
        // M-PS lies on trips of M1 and M2. It therefore appears once per line, each row carrying
        // both short names joined by "/". M-IS, on one line only, keeps a single name.
        val stops = StopTimesRepository(context, Region.CDMX).getAgencyStops("METRO", Region.CDMX)

        val pinoSuarez = stops.filter { it.stopId == "M-PS" }
        assertEquals(2, pinoSuarez.size)
        assertTrue(pinoSuarez.all { it.routeShortName == "Línea 1/Línea 2" })
        assertEquals("Línea 1", stops.single { it.stopId == "M-IS" }.routeShortName)
    }

    @Test
    fun tripsThroughAStationComeWithTheirLine() {
        // getByStationId returns LiveData, so await observes it and runs the main looper until a
        // value arrives.
        val trips = TripRepository(context, Region.CDMX).getByStationId("M-PS", Region.CDMX).await()

        assertEquals(setOf("M1-0", "M2-0"), trips.map { it.tripId }.toSet())
        // Each trip comes back with its route's short name.
        assertEquals("Línea 2", trips.single { it.tripId == "M2-0" }.shortName)
    }

    @Test
    fun aStoredMessageIsFoundByItsRemoteId() = runBlocking {
        val repository = MessagesRepository(context)
        repository.insert(Messages(0, "remote-7", "{}", false))

        // get matches the remote id, not the row id, so asking for "1" finds nothing.
        assertEquals("{}", repository.get("remote-7")?.message)
        assertNull(repository.get("1"))
    }

    /**
     * Runs the main looper up to 50 times, 20 ms apart (about one second), and returns the first
     * value observed. It fails with "no value" if nothing came.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(20)
        }
        error("no value")
    }
}
