/*
 * Tests push token registration against the test server. A token broadcast must end with the token
 * stored and registered, and a token equal to the stored one must not be sent again. Each test
 * makes a random token, so tokens left on the server by other tests can't cause a false match.
 */
package mx.lannolin.metro.domain.usecases.push

import android.content.Intent
import android.os.Looper
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.runBlocking
import mx.lannolin.metro.BuildConfig
import mx.lannolin.metro.device.preferences.PreferencesManager
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.receiver.huawei.HuaweiTokenReceiver
import mx.lannolin.metro.testing.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegistrerTokenImplTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Reads the server's register endpoint and checks that the token appears in it as a quoted
     * string.
     */
    private fun registered(token: String) =
        URL(BuildConfig.BACKEND_URL + "v1/android/generic/register").readText().contains("\"$token\"")

    @Test
    fun aNewTokenBroadcastIsRegisteredWithTheBackendAndStored() {
        TestServer.ensureStarted()
        val token = "token-" + UUID.randomUUID()

        context.sendBroadcast(Intent(HuaweiTokenReceiver.RECEIVE_MESSAGE_ACTION).putExtra("token", token))
        // Running the looper delivers the broadcast. Registration may finish later, so the next
        // line polls up to 50 times, 100 ms apart (about five seconds).
        shadowOf(Looper.getMainLooper()).idle()

        repeat(50) { if (PreferencesManager(context).tokenPush != token) Thread.sleep(100) }
        assertEquals(token, PreferencesManager(context).tokenPush)
        assertTrue(registered(token))
    }

    @Test
    fun theStoredTokenIsNotSentAgain() {
        TestServer.ensureStarted()
        val token = "token-" + UUID.randomUUID()
        PreferencesManager(context).saveToken(token)

        // savePushToken gives false for a token equal to the stored one, and the server must never
        // have received it.
        assertFalse(runBlocking { RegistrerTokenImpl().savePushToken(token, Region.CDMX, context) })
        assertFalse(registered(token))
    }
}
