/*
 * Covers issues from fetch to display: they come from the test server, mark their station with an
 * icon and are listed in a dialog. A second test checks that unreadable stored issues give null
 * and are logged with their exception.
 */
package mx.lannolin.metro.domain.usecases.issues

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.runBlocking
import mx.lannolin.metro.device.preferences.PreferencesManager
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.testing.TestServer
import mx.lannolin.metro.utils.helpers.ViewUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class IssuesImplTest {

    @Test
    fun issuesFromTheBackendMarkTheirStationAndListInItsDialog() {
        TestServer.ensureStarted()
        // setup() takes the activity through create, start and resume, so it can host views and
        // dialogs.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // issues suspends, so runBlocking waits for it. The !! fails the test if the backend gave
        // null.
        val issues = runBlocking { IssuesImpl().issues(Region.CDMX, activity) }!!
        val juarez = issues.filter { it.name == "juárez" }
        // The server's data holds exactly one issue for this station, in state "close".
        assertEquals(listOf("close"), juarez.map { it.state })

        // The row starts GONE, so the assertions show that loadStationIssues makes it visible and
        // adds one icon for the one issue.
        val icons = LinearLayout(activity).apply { visibility = View.GONE }
        ViewUtils.loadStationIssues(icons, juarez, activity)
        assertEquals(View.VISIBLE, icons.visibility)
        assertEquals(1, icons.childCount)

        ViewUtils.showStationIssues(juarez, activity)
        // Runs the pending main-thread work so the dialog is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(1, dialog.listView.adapter.count)
        // The row is built through the adapter's getView as the list would build it, and its text
        // must be the string for the close state.
        assertEquals(activity.getString(mx.lannolin.metro.R.string.issues_close),
            (dialog.listView.adapter.getView(0, null, dialog.listView)
                .findViewById<android.widget.TextView>(mx.lannolin.metro.R.id.txt_incident)).text.toString())
    }

    @Test
    fun storedIssuesThatCannotBeReadAreLoggedWithTheirCause() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Writes text that is not JSON straight into the preferences file under the issues key,
        // where PreferencesManager reads it.
        activity.getSharedPreferences("app-preferences", Context.MODE_PRIVATE).edit()
            .putString(PreferencesManager.Companion.Keys.KEY_ISSUES, "{not json").commit()

        // getIssues returns null instead of throwing, and logs exactly one entry under its tag
        // with the exception attached.
        assertNull(PreferencesManager(activity).getIssues())
        assertNotNull(ShadowLog.getLogsForTag("PreferencesManager").single().throwable)
    }
}
