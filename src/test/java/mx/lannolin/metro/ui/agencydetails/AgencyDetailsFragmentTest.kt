/*
 * Hosts AgencyDetailsFragment in a bare AppCompatActivity and checks which texts and sections it
 * shows for each agency and lines menu. show either puts the agency and config extras on the
 * activity's intent and adds a no-argument fragment, or leaves the intent empty and builds the
 * fragment with newInstance. This covers both ways the fragment can receive its agency. commitNow
 * followed by idling the looper leaves the views bound before any assertion runs.
 */
package mx.lannolin.metro.ui.agencydetails

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.db.entities.AgencyAppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AgencyDetailsFragmentTest {

    /**
     * The url is set so the website section has something to show.
     */
    private val metro = Agency(agencyId = "METRO", name = "Metro", url = "https://www.metro.cdmx.gob.mx")

    /**
     * Only the agency id and lines menu vary between tests; the speed and searchRouteSelected
     * values stay fixed.
     */
    private fun config(agency: Agency, menu: String) =
        AgencyAppConfig(agencyId = agency.agencyId, linesMenu = menu, agencySpeed = 10.0, searchRouteSelected = "true")

    /** Hosts the fragment with the extras LinesActivity is started with, or with none when it is made by newInstance. */
    private fun show(agency: Agency, menu: String, byNewInstance: Boolean = false): AppCompatActivity {
        val intent = Intent()
        // With byNewInstance the intent carries no extras, so the fragment can only get the agency
        // from its arguments.
        if (!byNewInstance) intent.putExtra("param_agency_name", agency).putExtra("param_agency_app_config", config(agency, menu))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java, intent).setup().get()
        val fragment = if (byNewInstance) AgencyDetailsFragment.newInstance(agency, config(agency, menu)) else AgencyDetailsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(activity.mainLooper).idle()
        return activity
    }

    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id)

    @Test
    fun metroShowsItsPriceAndScheduleAndHidesTheExtrasItLacks() {
        val activity = show(metro, "menu_3")

        assertEquals(activity.getString(R.string.cdmx_metro_price_details), activity.text(R.id.agency_info_price_details).text.toString())
        assertEquals(activity.getString(R.string.cdmx_metro_schedule_details), activity.text(R.id.agency_info_schedule_details).text.toString())
        assertEquals(View.VISIBLE, activity.text(R.id.agency_info_price_title).visibility)
        // The extras title and details must be hidden for Metro.
        assertEquals(View.GONE, activity.text(R.id.agency_extras_title).visibility)
        assertEquals(View.GONE, activity.text(R.id.agency_extras_details).visibility)
        // The website details must contain the agency's url host.
        assertTrue(activity.text(R.id.agency_website_details).text.contains("www.metro.cdmx.gob.mx"))
    }

    @Test
    fun aFragmentMadeByNewInstanceShowsTheAgencyOfItsArguments() {
        val activity = show(metro, "menu_3", byNewInstance = true)

        assertEquals(activity.getString(R.string.cdmx_metro_price_details), activity.text(R.id.agency_info_price_details).text.toString())
    }

    @Test
    fun agencyWithoutUrlHidesTheWebsite() {
        // Mexicable has no url, so the website title is hidden, while its extra service text is
        // shown.
        val activity = show(Agency(agencyId = "MXC", name = "Mexicable"), "menu_3")

        assertEquals(activity.getString(R.string.cdmx_mxc_service_extra_details), activity.text(R.id.agency_extras_details).text.toString())
        assertEquals(View.GONE, activity.text(R.id.agency_website_title).visibility)
    }

    @Test
    fun agencyWhoseMenuHasNoInfoGetsTheErrorAlert() {
        // For agency RTP with menu_2, the fragment must show an error alert and leave the price
        // details empty.
        val activity = show(metro.copy(agencyId = "RTP"), "menu_2")

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("", activity.text(R.id.agency_info_price_details).text.toString())
    }
}
