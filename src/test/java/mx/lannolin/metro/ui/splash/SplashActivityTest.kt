/*
 * Launches the splash screen under Robolectric and checks where it leads. On a first start it
 * loads the data, saves the CDMX version, fills the progress bar and writes stops and map pages.
 * When that version is already saved, it goes straight on without writing stops. When the load
 * fails, it shows an error alert and starts nothing. After each test the test database is reset
 * and the region cleared.
 */
package mx.lannolin.metro.ui.splash

import android.app.Application
import android.widget.ProgressBar
import android.widget.TextView
import java.io.File
import mx.lannolin.metro.App
import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.RTWWDatabase
import mx.lannolin.metro.device.preferences.PreferencesManager
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.testing.Screens
import mx.lannolin.metro.ui.main.MainActivity
import mx.lannolin.metro.testing.TestDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val mainActivity = MainActivity::class.java.name

    @After
    fun reset() {
        TestDatabase.reset()
        // Clears any region a test set, so that no region carries over to the next test.
        region(null)
    }

    /** App picks its region once and keeps it; the tests of other regions set it here. */
    private fun region(region: Region?) =
        App::class.java.getDeclaredField("_region").apply { isAccessible = true }.set(null, region)

    /** Starts the app's launcher activity, as the home screen does. */
    private fun launch() = Screens.launcher().also { assertTrue(it is SplashActivity) }

    /**
     * Counts rows in the stops table straight through the database's open helper; COUNT(*) gives a
     * single row, which is read after moving the cursor to it.
     */
    private fun stops() =
        RTWWDatabase.getDatabase(context).openHelper.readableDatabase.query("SELECT COUNT(*) FROM stops").use {
            it.moveToFirst()
            it.getInt(0)
        }

    @Test
    fun firstStartLoadsTheDataAndOpensTheMainScreen() {
        val splash = launch()

        assertEquals(mainActivity, Screens.nextStarted()?.component?.className)
        assertEquals(Region.CDMX.version, PreferencesManager(context).dbVersion)
        assertEquals(100, splash.findViewById<ProgressBar>(R.id.progressBar).progress)
        assertTrue(stops() > 0)
        assertTrue(File(Region.CDMX.getMapFolder(context), "METRO.html").isFile)
    }

    @Test
    fun nextStartSkipsTheLoad() {
        // Saving the current CDMX version beforehand makes the splash see the data as already
        // loaded.
        PreferencesManager(context).saveDBVersion(Region.CDMX.version)

        val splash = launch()

        assertEquals(mainActivity, Screens.nextStarted()?.component?.className)
        assertEquals(context.getString(R.string.splash_loaded_database),
            splash.findViewById<TextView>(R.id.database_status).text.toString())
        assertEquals(0, stops())
    }

    @Test
    fun aFailedLoadShowsTheErrorAlertAndStays() {
        // NYC ships no GTFS data, so its load fails
        region(Region.NYC)

        launch()

        // Null after this wait, limited by 3_000, means the splash started no other screen.
        assertNull(Screens.nextStarted(3_000))
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert.isShowing)
        assertEquals(context.getString(R.string.splash_loaded_database_error),
            alert.findViewById<TextView>(android.R.id.message).text.toString())
        // The failed load saves no database version, leaving it at 0.
        assertEquals(0, PreferencesManager(context).dbVersion)
    }
}
