/*
 * Drives the route planning screens end to end under Robolectric with native graphics. setUp loads
 * the shipped data and makes sure the node server answers. Each test then taps views and polls the
 * main looper until fragments, list rows or map shapes appear, before asserting what is shown.
 * CreateRouteActivity shows its screens through a navigation host in R.id.container, so screen()
 * reads that host's primary navigation fragment. pick fills one station field through the search
 * screen and returns to the form, and save writes PNG snapshots under target/screens. tearDown
 * clears the database instance and the issues cache that setUp and the tests fill.
 */
package mx.lannolin.metro.route

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.navigation.NavigationView
import java.io.File
import java.time.Duration
import mx.lannolin.metro.R
import mx.lannolin.metro.testing.Screens
import mx.lannolin.metro.testing.TestServer
import mx.lannolin.metro.ui.main.MainActivity
import mx.lannolin.metro.ui.route.CreateRouteActivity
import mx.lannolin.metro.ui.route.CreateRouteSearchStationFragment
import mx.lannolin.metro.ui.route.ShowRouteCreatedFragment
import mx.lannolin.metro.ui.route.ShowRouteMapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateRouteActivityTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        RouteTestData.load(context)
        TestServer.ensureStarted()
    }

    @After
    fun tearDown() = RouteTestData.reset()

    /**
     * Polls for up to 30 s of wall time. Each round advances the main looper by 50 ms and then
     * sleeps 20 ms, so database and network threads can post their results. On timeout, check
     * throws IllegalStateException naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Null until the navigation host and its current destination are attached.
     */
    private fun CreateRouteActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.container)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Precondition: the first search result for query must be exactly name, or the wait times out.
     * The query is typed without submitting. The method returns only once the form with
     * btn_find_route is back.
     */
    private fun CreateRouteActivity.pick(field: Int, query: String, name: String) {
        findViewById<View>(field).performClick()
        waitFor("the station search") { screen() is CreateRouteSearchStationFragment && screen()?.view != null }
        val search = screen()!!.requireView()
        search.findViewById<SearchView>(R.id.search_station).setQuery(query, false)
        val list = search.findViewById<RecyclerView>(R.id.recycler_stations_route_search)
        waitFor("$name for $query") {
            // A missing holder makes the text the string "null", so the comparison stays false
            // until row 0 is bound.
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.station_name)?.text.toString() == name
        }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.container_row).performClick()
        waitFor("the route form") { screen()?.view?.findViewById<View>(R.id.btn_find_route) != null }
    }

    private fun save(view: View, name: String) {
        // The view must already be laid out, because createBitmap throws for a zero width or
        // height. The path is relative to the working directory.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens/$name.png").apply { parentFile.mkdirs() }.outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    @Test
    fun routePlannedFromTheDrawerIsShownAsRowsWithCostAndTimeAndDrawnOnTheMap() {
        // The route screen is reached through MainActivity's drawer item. nextStarted returns the
        // intent that tap fired, and start builds and settles that activity.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_create_route, 0)
        val activity = Screens.start(Screens.nextStarted()!!) as CreateRouteActivity
        // The agencies label is filled asynchronously, so the form is ready only once it reads
        // "METRO,MB".
        waitFor("the agencies") {
            activity.findViewById<TextView>(R.id.btn_agencies_available).text.toString() == "METRO,MB"
        }

        activity.pick(R.id.txt_new_station, "chapultepec", "Chapultepec")
        activity.pick(R.id.txt_search_destination, "pushkin", "Jardín Pushkin")
        save(activity.window.decorView, "route_form")
        assertEquals("Chapultepec Línea 1 | Metro", activity.findViewById<TextView>(R.id.txt_new_station).text.toString())
        assertEquals("Jardín Pushkin Línea 3 | Mb", activity.findViewById<TextView>(R.id.txt_search_destination).text.toString())

        activity.findViewById<View>(R.id.btn_find_route).performClick()
        waitFor("the route") { (activity.screen() as? ShowRouteCreatedFragment)?.view != null }
        val rows = activity.findViewById<RecyclerView>(R.id.recycler_stations_route_result)
        waitFor("the rows") { rows.findViewHolderForAdapterPosition(0) != null }
        // The result list must hold 7 rows, the same number the map must show as markers further
        // down.
        assertEquals(7, rows.adapter!!.itemCount)
        save(activity.window.decorView, "route_rows")

        activity.findViewById<View>(R.id.btn_show_details).performClick()
        // The details dialog shows only after the queued main looper work runs.
        shadowOf(Looper.getMainLooper()).idle()
        val details = ShadowDialog.getLatestDialog() as AlertDialog
        // The details list is read by position: 0 is the cost, 1 the approximate time (only its
        // prefix is checked) and 4 the transfers. Items 2 and 3 are not asserted.
        assertEquals("Costo: 11.0 MXN ", details.listView.adapter.getItem(0))
        assertTrue(details.listView.adapter.getItem(1).toString().startsWith("Tiempo aproximado:  "))
        assertEquals("Transbordos: 1", details.listView.adapter.getItem(4))
        details.dismiss()

        activity.findViewById<View>(R.id.btn_show_in_maps).performClick()
        waitFor("the map") { (activity.screen() as? ShowRouteMapFragment)?.view != null }
        val mapFragment = activity.screen()!!.childFragmentManager.findFragmentById(R.id.map_container) as SupportMapFragment
        var map: GoogleMap? = null
        // The callback may run later, so the map reference is filled in by the polling below.
        mapFragment.getMapAsync { map = it }
        waitFor("the drawing") { map?.polylines?.isNotEmpty() == true }
        assertEquals(7, map!!.markers.size)
        assertEquals(2, map!!.polylines.size)
    }

    @Test
    fun findingWithoutAnOriginAsksForIt() {
        val activity = Robolectric.buildActivity(CreateRouteActivity::class.java).setup().get()
        // Lets the form fragment attach before the button is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.btn_find_route).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(
            "Elige la estación de origen para crear la ruta.",
            alert.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        // After the alert, the result screen must not have been opened.
        assertTrue(activity.screen() !is ShowRouteCreatedFragment)
    }

    @Test
    fun theStationSearchShowsTheIssuesOfACapitalizedStationName() {
        val activity = Robolectric.buildActivity(CreateRouteActivity::class.java).setup().get()
        // Waits for the backend's issues to reach the cache and then replaces them, so the single
        // "Balderas" delay is what the search rows read.
        RouteTestData.feedIssuesOverTheBackends(context, listOf(RouteTestData.issue("Balderas", "1", "delay")))

        activity.findViewById<View>(R.id.txt_new_station).performClick()
        waitFor("the station search") { activity.screen() is CreateRouteSearchStationFragment && activity.screen()?.view != null }
        val search = activity.screen()!!.requireView()
        // The query is lower case while the issue's station name is capitalized, so the issue must
        // be matched regardless of case.
        search.findViewById<SearchView>(R.id.search_station).setQuery("balderas", false)
        val list = search.findViewById<RecyclerView>(R.id.recycler_stations_route_search)
        waitFor("the results") { list.childCount > 0 }

        // Counts issue views across all bound rows; exactly one must be present.
        assertEquals(1, (0 until list.childCount).sumOf { list.getChildAt(it).findViewById<LinearLayout>(R.id.issues_container).childCount })
    }
}
