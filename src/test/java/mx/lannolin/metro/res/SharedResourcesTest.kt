/*
 * Checks under Robolectric, with a plain Application in place of the app's own, that resources
 * resolve by their R ids: the incidents string array, and the Spanish singular or plural minutes
 * text that Utils.timeHumanReadable builds from a millisecond timestamp.
 */
package mx.lannolin.metro.res

import mx.lannolin.metro.R
import mx.lannolin.metro.domain.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedResourcesTest {

    @Test
    fun incidentTypesLoadByTheArrayIdOfRJava() {
        val context = RuntimeEnvironment.getApplication()

        assertEquals("Retraso", context.resources.getStringArray(R.array.news_incidents_array).first())
    }

    @Test
    fun elapsedMinutesPickSingularOrPlural() {
        val context = RuntimeEnvironment.getApplication()
        val now = System.currentTimeMillis()

        // The timestamp is 5 min 10 s before now, so the elapsed time is off the exact minute, and
        // the expected text is the plural form for 5.
        assertEquals("Hace 5 minutos", Utils.timeHumanReadable(context, now - 5 * 60_000 - 10_000))
        // At 1 min 10 s ago, the same call must pick the singular "minuto".
        assertEquals("Hace 1 minuto", Utils.timeHumanReadable(context, now - 60_000 - 10_000))
    }
}
