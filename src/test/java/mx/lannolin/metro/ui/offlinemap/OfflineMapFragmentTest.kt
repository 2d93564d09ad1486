/*
 * Checks under Robolectric that the offline map fragment loads its agency's page. The Agency
 * travels as the "param_agency_name" extra of the host activity's intent rather than as fragment
 * arguments, and the WebView's shadow reports the last URL it loaded.
 */
package mx.lannolin.metro.ui.offlinemap

import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import mx.lannolin.metro.App
import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.entities.Agency
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OfflineMapFragmentTest {

    @Test
    fun theMapTabLoadsTheAgencysPage() {
        val intent = Intent().putExtra("param_agency_name", Agency(agencyId = "METRO", name = "Metro"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java, intent).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, OfflineMapFragment()).commitNow()

        val page = shadowOf(activity.findViewById<WebView>(R.id.mapWebView)).lastLoadedUrl
        assertEquals("file:///${App.region.getMapFolder(activity)}/METRO.html", page)
    }
}
