/*
 * Exercises the lines screen end to end. Setup loads the CDMX data through the splash screen's
 * loader, opens the home screen, clicks the metro tile and builds LinesActivity from the intent
 * that click started. The helpers poll the main looper, because Room and coroutines work off the
 * main thread, and force each RecyclerView to measure and lay out so that its rows exist as
 * children before their texts are read. Tests walk lines, stations, trips, search and agency
 * chips, and also read dialogs and the log lines the screen emits. Teardown destroys both
 * activities and resets the test database, so each test starts from freshly loaded data.
 */
package mx.lannolin.metro.ui.lines

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import mx.lannolin.metro.data.db.entities.StopTimes
import mx.lannolin.metro.data.db.entities.Trip
import mx.lannolin.metro.device.preferences.PreferencesManager
import mx.lannolin.metro.domain.repositories.StopTimesRepository
import mx.lannolin.metro.domain.repositories.TripRepository
import mx.lannolin.metro.domain.usecases.unzip.LoadDatabase
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.ui.splash.SplashActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import mx.lannolin.metro.route.RouteTestData
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import mx.lannolin.metro.R
import mx.lannolin.metro.testing.Screens
import mx.lannolin.metro.testing.TestDatabase
import mx.lannolin.metro.ui.main.MainActivity
import mx.lannolin.metro.testing.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class LinesActivityTest {
    private lateinit var controller: ActivityController<LinesActivity>

    private lateinit var home: ActivityController<MainActivity>
    /**
     * The latest dialog once setup finished, so dialog() ignores it and waits for one the test
     * itself causes.
     */
    private var dialogBefore: Dialog? = null

    @Before
    fun start() {
        TestServer.ensureStarted()
        // the shipped data, through the loader the splash screen runs
        runBlocking { LoadDatabase(Region.CDMX).load(RuntimeEnvironment.getApplication()) }
        // METRO's tile on the home screen opens the lines
        home = Robolectric.buildActivity(MainActivity::class.java).setup()
        Screens.settle()
        home.get().findViewById<View>(R.id.container_metro).performClick()
        // Waits up to 10,000 ms for the activity the tile starts; a null result fails setup with a
        // NullPointerException.
        val intent = Screens.nextStarted(10_000)!!
        controller = Robolectric.buildActivity(LinesActivity::class.java, intent).setup()
        dialogBefore = ShadowDialog.getLatestDialog()
    }

    @After
    fun stop() {
        // Both screens are destroyed before the database reset, so the next test's setup loads
        // data afresh.
        controller.pause().stop().destroy()
        home.pause().stop().destroy()
        TestDatabase.reset()
    }

    /**
     * A getter, not a stored value, so it always reads the controller's current activity.
     */
    private val activity get() = controller.get()

    /** Runs the main looper until [check] holds (work also runs on Room's and the coroutines' threads). */
    private fun <T> waitFor(check: () -> T?): T {
        // At most 200 rounds with a 25 ms sleep, roughly five seconds, before failing with an
        // IllegalStateException; the first non-null result of check ends the wait and is returned.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            Thread.sleep(25)
        }
        error("condition not met")
    }

    private fun RecyclerView.texts(id: Int): List<String> {
        // A RecyclerView only creates children for rows it has laid out, so it is measured 1080 px
        // wide and up to 20000 px tall and then laid out; only rows within that height become
        // children.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 20000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    /**
     * Waits until the list exists and has at least one item; a null adapter counts as zero items.
     */
    private fun rows(id: Int) = waitFor { activity.findViewById<RecyclerView>(id)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }

    /**
     * The list is laid out first so that the child at position exists to be clicked.
     */
    private fun openLine(position: Int) = rows(R.id.recycler_lines).run {
        texts(R.id.short_name)
        getChildAt(position).performClick()
    }

    /**
     * Id of the navigation destination shown now, or null if there is none.
     */
    private fun destination() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.currentDestination?.id

    /**
     * Arguments of the screen shown inside the nav host; this throws if there is no primary
     * fragment or it has no arguments.
     */
    private fun screenArguments() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!.requireArguments()

    /**
     * Waits until the toolbar menu holds the search item with its action view.
     */
    private fun searchView() = waitFor { activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)?.actionView as SearchView? }

    private fun search(text: String): RecyclerView {
        // The agency chips are awaited first; the query is then typed without submitting, and the
        // results list is awaited.
        rows(R.id.recycler_availables_agencies)
        searchView().setQuery(text, false)
        return rows(R.id.recycler_search_stations)
    }

    /**
     * Only an AlertDialog other than the one present after setup counts, so an old dialog cannot
     * satisfy the wait.
     */
    private fun dialog() = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== dialogBefore } }

    /**
     * Adds stop times to the CDMX data on top of what setup loaded.
     */
    private fun store(vararg stopTimes: StopTimes) = runBlocking {
        StopTimesRepository(RuntimeEnvironment.getApplication(), Region.CDMX).insert(stopTimes.toList())
    }

    @Test
    fun metroLinesAreListed() {
        val lines = rows(R.id.recycler_lines)

        assertEquals(listOf("Línea 1", "Línea 2", "Línea 3"), lines.texts(R.id.short_name))
        assertEquals("Observatorio - Pantitlán", lines.texts(R.id.long_name).first())
        // the stand-in server reports an issue on line 1, and the screen's issues request gets them
        assertEquals(View.VISIBLE, lines.getChildAt(0).findViewById<View>(R.id.issues_image).visibility)
        // Waits until the screen logs the result of its issues request.
        waitFor { ShadowLog.getLogsForTag(LinesActivity.TAG).firstOrNull { it.msg.startsWith("Issues retreive = [") } }
        // menu_3: lines, map, nearest and agency info
        assertEquals(4, activity.findViewById<BottomNavigationView>(R.id.bottom_nav).menu.size())
    }

    @Test
    fun aLineShowsItsStationsInOrderWithATransfer() {
        openLine(0)

        val stations = rows(R.id.recycler_stations)
        assertEquals(R.id.station_screen, destination())
        val names = stations.texts(R.id.long_name)
        assertEquals(listOf("Chapultepec", "Sevilla", "Insurgentes", "Cuauhtémoc", "Balderas", "Salto Del Agua", "Isabel La Católica", "Pino Suárez"), names.take(8))
        // Pino Suárez shows line 2 as its transfer once the transfers are read
        waitFor { stations.texts(R.id.long_name); stations.getChildAt(7).findViewById<LinearLayout>(R.id.transfer_same_agency).takeIf { it.childCount == 1 } }
    }

    @Test
    fun aSearchWithoutAccentsFindsTheAccentedStation() {
        val results = search("pino suarez")

        // The lowercase, unaccented query matches the accented station twice, once for each line
        // serving it (METRO-108 and METRO-206 in later tests).
        assertEquals(listOf("Pino Suárez", "Pino Suárez"), results.texts(R.id.station_name))
    }

    @Test
    fun issuesOnACapitalizedStationNameReachItsSearchResultAndItsRowOnTheLine() {
        RouteTestData.feedIssuesOverTheBackends(RuntimeEnvironment.getApplication(), listOf(RouteTestData.issue("Balderas", "1", "delay")))
        // Counts the issue icons across all laid-out rows.
        fun RecyclerView.issueIcons() = (0 until childCount).sumOf { getChildAt(it).findViewById<LinearLayout>(R.id.issues_container).childCount }

        val results = search("balderas")
        results.texts(R.id.station_name)
        assertEquals(1, results.issueIcons())

        // Clearing the query with submit leaves the search results, so openLine can wait for the
        // lines list again.
        searchView().setQuery("", true)
        openLine(0)
        val stations = rows(R.id.recycler_stations)
        waitFor { stations.texts(R.id.long_name); stations.takeIf { it.issueIcons() == 1 } }
        RouteTestData.feedIssues(null)
    }

    @Test
    fun eachKeystrokeLeavesOneObserverOfTheResults() {
        search("pino")
        // Clears the log so that only lines from the next query are counted.
        ShadowLog.clear()
        searchView().setQuery("balderas", false)

        waitFor { ShadowLog.getLogsForTag(LinesActivity.TAG).firstOrNull { it.msg == "searchStations 3" } }
        // Exactly one matching log line after a single query change shows that one observer
        // handles the results, not one per keystroke.
        assertEquals(1, ShadowLog.getLogsForTag(LinesActivity.TAG).count { it.msg == "searchStations 3" })
    }

    @Test
    fun theSheetOfAResultOpensItsStation() {
        val results = search("pino suarez")
        results.texts(R.id.station_name)
        results.getChildAt(0).performClick()

        val stations = rows(R.id.recycler_stations)
        assertEquals(R.id.station_screen, destination())
        // The first result may be either line's Pino Suárez, so both station ids are accepted.
        assertTrue(screenArguments().getString(LinesActivity.PARAM_STATION_ID) in setOf("METRO-108", "METRO-206"))
        assertTrue(stations.texts(R.id.long_name).contains("Pino Suárez"))
    }

    @Test
    fun unselectedAgencyChipsLeaveTheirStationsOut() {
        // With the initial chip selection, Balderas gives three results.
        assertEquals(3, search("balderas").texts(R.id.station_name).size)

        // METRO and MB start selected (search_route_selected true): MB's chip is the second one
        val chips = rows(R.id.recycler_availables_agencies)
        chips.texts(R.id.agency_button)
        // Deselecting the second chip is expected to drop Balderas from three results to two.
        chips.getChildAt(1).findViewById<View>(R.id.agency_button).performClick()

        // search is re-run on each round because the results may refresh only after the chip
        // change is applied.
        waitFor { search("balderas").takeIf { it.adapter!!.itemCount == 2 } }
    }

    @Test
    fun aLineWithTwoRoutesOpensItsTripsFirst() {
        // a short turn of line 1 that ends at Balderas
        store(*(1..5).map { StopTimes(0, "METRO-1-0-short", it, "METRO-10$it", "", "", "", "0", "0", "") }.toTypedArray())
        runBlocking {
            TripRepository(RuntimeEnvironment.getApplication(), Region.CDMX).insert(
                Trip(0, "METRO-1", "diario", "Línea 1", "Balderas", "0", "", "", 0, "METRO-1-0-short"))
        }
        openLine(0)

        val trips = rows(R.id.recycler_sub_routes)
        assertEquals(R.id.trips_screen, destination())
        assertEquals(2, trips.adapter!!.itemCount)
        trips.texts(R.id.long_name)
        trips.getChildAt(0).performClick()
        rows(R.id.recycler_stations)
        assertEquals(R.id.station_screen, destination())
    }

    @Test
    fun aStationOffersItsTransferAndOpensIt() {
        openLine(0)
        val stations = rows(R.id.recycler_stations)
        // Waits until row 7 (Pino Suárez) draws its single transfer before clicking it.
        waitFor { stations.texts(R.id.long_name); stations.getChildAt(7).findViewById<LinearLayout>(R.id.transfer_same_agency).takeIf { it.childCount == 1 } }
        stations.getChildAt(7).performClick()

        val options = dialog()
        // line 2's Pino Suárez in each direction, then the map
        assertEquals(3, options.listView.adapter.count)
        options.listView.performItemClick(null, 0, 0)

        // line 2 opens on its Pino Suárez
        waitFor { screenArguments().takeIf { it.getString(LinesActivity.PARAM_STATION_ID) == "METRO-206" } }
        assertTrue(screenArguments().getString(LinesActivity.PARAM_TRIP_ID)!!.startsWith("METRO-2-"))
        assertTrue(rows(R.id.recycler_stations).texts(R.id.long_name).contains("Pino Suárez"))
    }

    @Test
    fun duplicatedStopsOfferTheResetThatReloadsTheData() {
        store(
            StopTimes(0, "METRO-1-0", 8, "METRO-108", "", "", "", "0", "0", ""),
            StopTimes(0, "METRO-1-1", 1, "METRO-108", "", "", "", "0", "0", "")
        )
        openLine(0)

        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the click posted before its effects are checked.
        shadowOf(Looper.getMainLooper()).idle()

        // Accepting the dialog stores -1 as the database version and starts the splash activity.
        assertEquals(-1, PreferencesManager(activity).dbVersion)
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
