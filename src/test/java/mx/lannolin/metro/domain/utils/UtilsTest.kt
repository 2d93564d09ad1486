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

        assertEquals("1 hora 3 minutos 5 segundos", Utils.timeToHumanReadable(3785, context))
    }
}
