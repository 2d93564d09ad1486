/*
 * Checks the home screen: the launcher path through the splash screen to MainActivity, tiles and
 * the drawer starting the right activity with the right extras, the changelog dialog appearing
 * once, and the in-app review counter starting over. Each test builds a fresh MainActivity through
 * main(), which calls Screens.settle after setup. The intent a click starts is read through
 * Screens.nextStarted, which takes a timeout in ms. Anything a test inserts goes into the test
 * database, which is reset after each test.
 */
package mx.lannolin.metro.ui.main

import android.view.View
import androidx.navigation.findNavController
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.runBlocking
import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.db.entities.AgencyAppConfig
import mx.lannolin.metro.device.preferences.PreferencesManager
import mx.lannolin.metro.domain.repositories.AgencyAppConfigRepository
import mx.lannolin.metro.domain.repositories.AgencyRepository
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.testing.Screens
import mx.lannolin.metro.testing.TestDatabase
import mx.lannolin.metro.ui.about.AboutActivity
import mx.lannolin.metro.ui.bikes.BikesActivity
import mx.lannolin.metro.ui.lines.LinesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() = TestDatabase.reset()

    private fun main(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screens.settle() }

    @Test
    fun launcherLeadsToTheHomeTiles() {
        val splash = Screens.launcher()
        assertEquals("SplashActivity", splash.javaClass.simpleName)
        val next = Screens.nextStarted()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Screens.start(next)
        assertEquals(R.id.nav_home_cdmx, main.findNavController(R.id.container).currentDestination!!.id)
        assertTrue(main.findViewById<View>(R.id.container_metro).isShown)
        assertTrue(main.findViewById<View>(R.id.container_news).isShown)
    }

    @Test
    fun tileOpensLinesOfItsAgency() {
        runBlocking {
            // Inserted before main() builds the screen, so a click on the MB tile finds MB's
            // agency and its menu_2 config.
            AgencyRepository(context).insert(Agency(agencyId = "MB", name = "Metrobús"))
            AgencyAppConfigRepository(context).insert(AgencyAppConfig(0, "MB", "menu_2", 20.0, "true", 2, "MB"))
        }
        main().findViewById<View>(R.id.container_mb).performClick()

        val lines = Screens.nextStarted(10_000)!!
        assertEquals(LinesActivity::class.java.name, lines.component!!.className)
        // The extras are read back under the keys the lines screen reads them by.
        assertEquals("MB", lines.getParcelableExtra<Agency>("param_agency_name")!!.agencyId)
        assertEquals("menu_2", lines.getParcelableExtra<AgencyAppConfig>("param_agency_app_config")!!.linesMenu)
    }

    @Test
    fun ecobiciTileOpensBikes() {
        main().findViewById<View>(R.id.container_eco).performClick()

        val bikes = Screens.nextStarted(3_000)!!
        assertEquals(BikesActivity::class.java.name, bikes.component!!.className)
        // The region travels as its ordinal; -1 as the default makes an absent extra fail the
        // check.
        assertEquals(Region.CDMX.ordinal, bikes.getIntExtra(BikesActivity.PARAM_LOCATION, -1))
        assertEquals("ECO", bikes.getParcelableExtra<Agency>(BikesActivity.PARAM_AGENCY)!!.agencyId)
    }

    @Test
    fun aboutOpensFromTheDrawer() {
        val main = main()
        // Runs the drawer item's action directly, without opening the drawer.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_about, 0)

        val about = Screens.nextStarted(3_000)!!
        assertEquals(AboutActivity::class.java.name, about.component!!.className)
        val shown = Screens.start(about)
        assertEquals("Acerca De", shown.findViewById<android.widget.TextView>(R.id.activity_title).text.toString())
    }

    @Test
    fun changelogShowsOncePerVersion() {
        main()
        val first = ShadowDialog.getLatestDialog()
        assertTrue(first.isShowing)
        // The first start shows the changelog and stores 360 as the last app version.
        assertEquals(360, PreferencesManager(context).lastVersionApp)
        first.dismiss()

        main()
        // A second start with that version stored shows no new dialog, so the latest dialog is
        // still the first one.
        assertTrue(ShadowDialog.getLatestDialog() === first)
    }

    @Test
    fun reviewCountStartsOverAfterTheThreshold() {
        val preferences = PreferencesManager(context)
        // 74 increments before start; setup adds one more, giving 75.
        repeat(74) { preferences.incrementInAppReview() }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(75, preferences.inApReview)
        // At the threshold the review is asked (no Play services here: nothing opens).
        controller.pause().resume()
        // The resume at 75 raises the count to 76 and asks for a review, and no activity starts
        // within 500 ms.
        assertEquals(76, preferences.inApReview)
        assertNull(Screens.nextStarted(500))
        controller.pause().resume()
        // The next resume, past the threshold, starts the count over at 1.
        assertEquals(1, preferences.inApReview)
    }
}
