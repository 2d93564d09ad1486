/*
 * Drives the news screen under Robolectric. One test seeds a single metro route, trip, stop and
 * stop time, then fills the create-new form by searching for a station, picking an incident type
 * and confirming; it expects that report at the top of the timeline. The other test posts a
 * message through the repository and opens its row to reach the detail fragment. idleUntil polls
 * the main looper for up to 100 rounds of 50 ms and returns quietly on timeout, so a wait that
 * never ends shows up as a failed lookup or assertion after it. The database is reset after each
 * test.
 */
package mx.lannolin.metro.ui.news

import android.content.DialogInterface
import android.os.Looper
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.db.entities.Route
import mx.lannolin.metro.data.db.entities.Stop
import mx.lannolin.metro.data.db.entities.StopTimes
import mx.lannolin.metro.data.db.entities.Trip
import mx.lannolin.metro.data.rest.twitter.TwitterRepositoryImpl
import mx.lannolin.metro.domain.repositories.AgencyRepository
import mx.lannolin.metro.domain.repositories.RouteRepository
import mx.lannolin.metro.domain.repositories.StopTimesRepository
import mx.lannolin.metro.domain.repositories.StopsRepository
import mx.lannolin.metro.domain.repositories.TripRepository
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.testing.TestDatabase
import mx.lannolin.metro.testing.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NewsActivityTest {

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun NewsActivity.timeline() = findViewById<RecyclerView>(R.id.news_recycler_view)

    /**
     * Reads a text from the first laid-out row, which the tests treat as the newest entry.
     */
    private fun NewsActivity.firstRow(id: Int) = timeline().getChildAt(0).findViewById<TextView>(id).text.toString()

    @After
    fun closeDatabase() = TestDatabase.reset()

    @Test
    fun aReportSentFromCreateNewIsFirstInTheTimeline() {
        TestServer.ensureStarted()
        val context = RuntimeEnvironment.getApplication()
        // The ids chain together: route M1 of agency METRO, trip M1-0 of route M1, and a stop time
        // that puts stop M-PS on trip M1-0.
        runBlocking {
            AgencyRepository(context).insert(Agency(agencyId = "METRO", name = "Metro"))
            RouteRepository(context, Region.CDMX).insert(listOf(Route(0, "METRO", "1", "Línea 1", "", "1", "", "F04E98", "FFFFFF", "M1")))
            TripRepository(context, Region.CDMX).insert(listOf(Trip(0, "M1", "LV", "", "M1-0", "0", "", "", 0, "M1-0")))
            StopsRepository(context).insert(listOf(Stop(0, "M-PS", "", "Pino Suárez", "", "19.4253", "-99.1327", "", "", 0, "", 0, "pinosuarez")))
            StopTimesRepository(context, Region.CDMX).insert(listOf(StopTimes(0, "M1-0", 1, "M-PS", "05:00:00", "05:00:00", "", "0", "0", "")))
        }
        val activity = Robolectric.buildActivity(NewsActivity::class.java).setup().get()

        // Opens the create-new form from the menu; its search view only appears afterwards, hence
        // the wait.
        shadowOf(activity).clickMenuItem(R.id.create_new)
        idleUntil { activity.findViewById<SearchView>(R.id.search_station) != null }
        activity.findViewById<SearchView>(R.id.search_station).setQuery("pino", false)
        val stations = activity.findViewById<RecyclerView>(R.id.recycler_stations_create_new)
        idleUntil { stations.childCount > 0 }
        // Picks the first station row the query matched.
        stations.getChildAt(0).findViewById<android.view.View>(R.id.container_row).performClick()
        // Incident type at index 2; the same index is read from the string array below to build
        // the expected text.
        activity.findViewById<Spinner>(R.id.incident_type).setSelection(2)
        activity.findViewById<android.view.View>(R.id.sendNews).performClick()
        // Waits for the dialog that sending opens, then presses its positive button.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A null timeline counts as zero rows.
        idleUntil { activity.timeline()?.childCount ?: 0 > 0 }

        val expected = activity.resources.getStringArray(R.array.news_incidents_array)[2]
        // The message must start with the station name and end with " - " plus the chosen incident
        // text; the message itself is passed as the failure text.
        assertTrue(activity.firstRow(R.id.txt_message), activity.firstRow(R.id.txt_message).startsWith("Pino Suárez"))
        assertTrue(activity.firstRow(R.id.txt_message), activity.firstRow(R.id.txt_message).endsWith(" - $expected"))
    }

    @Test
    fun aRowOfTheTimelineOpensItsDetail() {
        TestServer.ensureStarted()
        // nanoTime makes the text unique, so the detail check matches this post and not an earlier
        // one.
        val text = "Marcha en Reforma " + System.nanoTime()
        // The post must report success before the screen is built to load the timeline.
        assertTrue(runBlocking { TwitterRepositoryImpl(Region.CDMX).post(text) })
        val activity = Robolectric.buildActivity(NewsActivity::class.java).setup().get()
        idleUntil { activity.timeline().childCount > 0 }

        activity.timeline().getChildAt(0).findViewById<android.view.View>(R.id.card_container).performClick()
        // The detail opens as a fragment tagged "news".
        idleUntil { activity.supportFragmentManager.findFragmentByTag("news") != null }

        val detail = activity.supportFragmentManager.findFragmentByTag("news")!!.requireView()
        assertEquals(text, detail.findViewById<TextView>(R.id.txt_message).text.toString())
        assertEquals("@ReportesMetroCDMX", detail.findViewById<TextView>(R.id.txt_title).text.toString())
    }
}
