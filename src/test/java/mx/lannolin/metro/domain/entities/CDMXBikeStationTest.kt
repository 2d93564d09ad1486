package mx.lannolin.metro.domain.entities

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CDMXBikeStationTest {

    @Test
    fun aClosedStationTakesTheRedIconWhateverItsCounts() {
        val station = CDMXBikeStation(0, "", "", "ECO-1", "", "Reforma", "", 19.43, -99.15, "Ecobici", "ECO", "", "", 10, 10, "CLS", "BIKE")

        station.drawable(RuntimeEnvironment.getApplication())

        // the hidden icons don't load here: the icon's file name is in the loader's error
        assertTrue(ShadowLog.getLogsForTag("ImageUtils").single().msg.endsWith("_ic_eco_bike_red.obj"))
    }
}
