/*
 * Runs FindShorterPathImpl over the shipped CDMX data, which setUp loads and tearDown clears. Each
 * test writes the issues cache directly before planning. route looks both stop ids up in
 * StopTimesRepository and passes the stations, agencies and mode to findRoute. The transfers and
 * stops helpers read the resulting rows. The tests check row kinds, stop order, cost and time
 * text, the isQuickest flag, LESS_TRANSFERS taking fewer transfers, and closed stations being
 * skipped.
 */
package mx.lannolin.metro.route

import kotlinx.coroutines.runBlocking
import mx.lannolin.metro.domain.repositories.StopTimesRepository
import mx.lannolin.metro.domain.usecases.routes.FindShorterPathImpl
import mx.lannolin.metro.domain.usecases.routes.FindShorterPathImpl.Companion.NavigationMode
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.ui.route.model.TransferRowSearchPath
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FindShorterPathImplTest {

    private val context = RuntimeEnvironment.getApplication()
    private val planner = FindShorterPathImpl(context, Region.CDMX)

    @Before
    fun setUp() = RouteTestData.load(context)

    @After
    fun tearDown() = RouteTestData.reset()

    /**
     * The !! make a missing stop id fail the test with a NullPointerException.
     */
    private fun route(from: String, to: String, agencies: List<String>, mode: NavigationMode) = runBlocking {
        val stations = StopTimesRepository(context, Region.CDMX)
        planner.findRoute(
            stations.findFullDataStationById(from)!!, stations.findFullDataStationById(to)!!, agencies, mode, Region.CDMX
        )
    }

    private fun FindShorterPathImpl.RouteResult.transfers() = routes.count { it is TransferRowSearchPath }
    private fun FindShorterPathImpl.RouteResult.stops() = routes.map { it.station().stopId }

    @Test
    fun routeAcrossATransferGivesRowsCostAndTime() {
        // The backend's issues (stubs/server/data/issues.json): a lone closed station cuts nothing.
        RouteTestData.feedIssues(listOf(RouteTestData.issue("juárez", "3", "close"), RouteTestData.issue("insurgentes", "1", "delay")))

        val result = route("METRO-101", "MB-305", listOf("METRO", "MB"), NavigationMode.STANDAR)

        assertEquals(
            listOf("Header", "Item", "Item", "PreTransfer", "Transfer", "Item", "Tail"),
            result.routes.map { it::class.java.simpleName.removeSuffix("RowSearchPath") }
        )
        // METRO-104 appears twice, once for the PreTransfer row and once for the Transfer row at
        // the same station, before the ride continues on MB-304.
        assertEquals(listOf("METRO-101", "METRO-102", "METRO-103", "METRO-104", "METRO-104", "MB-304", "MB-305"), result.stops())
        val (time, cost) = runBlocking { planner.parseData(result.routes, context) }
        assertEquals("11.0 MXN ", cost)
        // The time text starts with a space, then whole minutes (singular or plural) and seconds.
        assertTrue(time, time.matches(Regex(" \\d+ minutos? \\d+ segundos")))
        assertFalse(result.isQuickest)
    }

    @Test
    fun lessTransfersModeTakesTheLongerRideWithOneTransfer() {
        RouteTestData.feedIssues(listOf())

        // The same origin and destination are planned in both modes.
        val standard = route("METRO-101", "METRO-201", listOf("METRO"), NavigationMode.STANDAR)
        val lessTransfers = route("METRO-101", "METRO-201", listOf("METRO"), NavigationMode.LESS_TRANSFERS)

        // The standard route changes lines twice; LESS_TRANSFERS changes once and passes through
        // METRO-108.
        assertEquals(2, standard.transfers())
        assertEquals(1, lessTransfers.transfers())
        assertTrue(lessTransfers.stops().contains("METRO-108"))
    }

    @Test
    fun closedStationsAreAvoided() {
        RouteTestData.feedIssues(listOf(
            RouteTestData.issue("juárez", "3", "close"),
            RouteTestData.issue("hidalgo", "3", "close"),
            RouteTestData.issue("balderas", "3", "delay")
        ))

        val result = route("METRO-101", "METRO-201", listOf("METRO"), NavigationMode.STANDAR)

        // With the two stations on route 3 closed, METRO-304 is left out. The "delay" issue on the
        // third station does not block it.
        assertFalse(result.stops().contains("METRO-304"))
        // The first transfer row is the one at METRO-108.
        assertEquals("METRO-108", result.routes.first { it is TransferRowSearchPath }.station().stopId)
        assertTrue(result.isQuickest)
    }
}
