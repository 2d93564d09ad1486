/*
 * Checks the time and tweet formatting helpers against the app's Spanish strings, loaded through
 * Robolectric.
 */
package mx.lannolin.metro.domain.utils

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun travelTimeReadsTheAppStringsByTheirRIds() {
        val context = RuntimeEnvironment.getApplication()

        // 3785 s is 1 h (3600 s) plus 3 min (180 s) plus 5 s.
        assertEquals("1 hora 3 minutos 5 segundos", Utils.timeToHumanReadable(3785, context))
    }

    @Test
    fun pluralsStartAtTwoHoursAndTwoMinutes() {
        val context = RuntimeEnvironment.getApplication()
        val now = System.currentTimeMillis()

        // 130 minutes read as 2 hours, and 150 s as 2 minutes, so the shown count is truncated.
        assertEquals("Hace 2 horas", Utils.timeHumanReadable(context, now - 130 * 60_000L))
        assertEquals("Hace 2 minutos", Utils.timeHumanReadable(context, now - 150_000L))
        // With no hours, the result starts with a space.
        assertEquals(" 2 minutos 30 segundos", Utils.timeToHumanReadable(150, context))
    }

    @Test
    fun eachMentionLinkEndsWhereItsMentionEnds() {
        fun links(tweet: String) = Regex("<a [^>]*>(.*?)</a>").findAll(Utils.tweetToHTML(tweet)).map { it.groupValues[1] }.toList()

        // A link stops at the mention's last letter and leaves the comma out. A leading "RT "
        // falls inside the first link.
        assertEquals(listOf("@metrocdmx"), links("Hola @metrocdmx, servicio normal"))
        assertEquals(listOf("RT @metrocdmx", "#Linea2"), links("RT @metrocdmx: retraso en #Linea2 hoy"))
        // a short mention is wrapped once, and the next one is linked too
        assertEquals(listOf("@ab", "@cd"), links("@ab y @cd hoy"))
    }
}
