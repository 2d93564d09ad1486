/*
 * Checks how news messages reach the user: over the app's socket fed by the node server, and as
 * Firebase data pushes. Socket tests start the server and wait until App's static receive socket
 * is connected. They then POST a JSON message to the server's news endpoint and poll until
 * MessagesRepository stores it and a view shows its text. Push tests set the process importance
 * through the ActivityManager shadow and hand MyFirebaseMessagingService a RemoteMessage. They
 * then check the stored message and whether a notification was posted. After each test the
 * database instance is closed and cleared.
 */
package mx.lannolin.metro.services

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import io.socket.client.Socket
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import mx.lannolin.metro.App
import mx.lannolin.metro.R
import mx.lannolin.metro.domain.repositories.MessagesRepository
import mx.lannolin.metro.domain.usecases.unzip.LoadDatabase
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.services.google.MyFirebaseMessagingService
import mx.lannolin.metro.testing.TestDatabase
import mx.lannolin.metro.testing.Screens
import mx.lannolin.metro.testing.TestServer
import mx.lannolin.metro.ui.lines.LinesActivity
import mx.lannolin.metro.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveNewsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val messages = MessagesRepository(context)

    @After
    fun closeDatabase() = TestDatabase.reset()

    /**
     * Up to 100 rounds of 50 ms looper time plus a 50 ms sleep, about 5 s in all. It returns false
     * rather than failing, so callers can also assert that something never happens.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** The app's socket connects in the background. */
    private fun awaitSocket() {
        // Reads App's private static socket by reflection; it stays null or unconnected until the
        // background connect finishes.
        val socket = App::class.java.getDeclaredField("receive").apply { isAccessible = true }
        assertTrue(idleUntil { (socket.get(null) as Socket?)?.connected() == true })
    }

    private fun emit(id: String, text: String) {
        (URL("http://127.0.0.1:4000/news").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use {
                // text and id go into the JSON unescaped, so they must not contain quotes or
                // backslashes. "updated" is the current time in milliseconds.
                it.write("""{"id":"$id","user":"Metro CDMX","text":"$text","logo":"metro.obj","imageUrl":null,"source":"PUSH","updated":${System.currentTimeMillis()}}""".toByteArray())
            }
            assertEquals(200, responseCode)
        }
    }

    /**
     * Walks the view tree recursively; only a shown TextView whose text equals text counts.
     */
    private fun View.shows(text: String): Boolean =
        (this is TextView && this.text.toString() == text && isShown) ||
            (this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) })

    @Test
    fun aNewsMessageFromTheServerIsStoredAndShownOnceOnMainActivity() {
        TestServer.ensureStarted()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val id = UUID.randomUUID().toString()
        val text = "Servicio provisional en Línea 1"
        awaitSocket()
        emit(id, text)
        // The message must first be stored under its id, then be shown, and then be marked
        // handled.
        assertTrue(idleUntil { runBlocking { messages.get(id) } != null })

        assertTrue(idleUntil { activity.window.decorView.shows(text) })
        assertTrue(idleUntil { runBlocking { messages.get(id) }!!.handled })

        // Skipping hides the message. Emitting the same id again must not bring it back.
        activity.findViewById<View>(R.id.tv_action_skip).performClick()
        assertTrue(idleUntil { !activity.window.decorView.shows(text) })
        emit(id, text)
        // Gives the repeated message a second to arrive before polling for it.
        Thread.sleep(1000)
        // Passes only if the whole ~5 s poll never sees the text.
        assertTrue(!idleUntil { activity.window.decorView.shows(text) })
    }

    @Test
    fun aNewsMessageShowsOnTheLineScreenInFrontAndOpensItsDetailThere() {
        TestServer.ensureStarted()
        runBlocking { LoadDatabase(Region.CDMX).load(context) }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        Screens.settle()
        // Tapping the Metro card starts LinesActivity. Its intent is captured, and the home
        // activity is paused and stopped so LinesActivity is the one in front.
        home.get().findViewById<View>(R.id.container_metro).performClick()
        val intent = Screens.nextStarted(10_000)!!
        home.pause().stop()
        val lines = Robolectric.buildActivity(LinesActivity::class.java, intent).setup().get()
        awaitSocket()
        val text = "Aviso en Líneas"
        emit(UUID.randomUUID().toString(), text)

        assertTrue(idleUntil { lines.window.decorView.shows(text) })
        lines.findViewById<View>(R.id.tv_action_info).performClick()
        // The message detail opens as a fragment tagged "news", and back removes it.
        assertTrue(idleUntil { lines.supportFragmentManager.findFragmentByTag("news")?.view?.isShown == true })
        lines.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { lines.supportFragmentManager.findFragmentByTag("news") == null })
    }

    private fun push(id: String, foreground: Boolean): Map<String, String> {
        // A single foreground entry for this package makes the app look in front; an empty list
        // makes it look in the background.
        val app = ActivityManager.RunningAppProcessInfo(context.packageName, 0, null)
            .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }
        shadowOf(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setProcesses(if (foreground) listOf(app) else emptyList())
        val data = mapOf(
            "push_title" to "Metro CDMX", "push_message" to "Línea 3 sin servicio", "id" to id,
            "user" to "Metro CDMX", "text" to "Línea 3 sin servicio entre Indios Verdes y Deportivo 18 de Marzo",
            "logo" to "metro.obj", "source" to "PUSH", "updated" to "1715675400000"
        )
        // The service is created through Robolectric and given a data-only message built from the
        // map.
        Robolectric.setupService(MyFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("app@fcm").setData(data).build())
        return data
    }

    @Test
    fun aPushDataMessageIsStoredAndPostsTheNotificationThatOpensItsDetail() {
        val id = UUID.randomUUID().toString()
        val data = push(id, foreground = false)

        // single() requires exactly one posted notification.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Metro CDMX", shadowOf(notification).contentTitle)
        assertTrue(idleUntil { runBlocking { messages.get(id) } != null })
        // MainActivity is started with the intent saved in the notification's PendingIntent, and
        // must open the "news" fragment with the message's text.
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        val main = controller.get()
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag("news")?.view != null })
        assertEquals(data["text"], main.supportFragmentManager.findFragmentByTag("news")!!.requireView()
            .findViewById<TextView>(R.id.txt_message).text.toString())

        // once closed, the detail stays closed when the screen resumes
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag("news") == null })
        // Pausing and resuming must not reopen the detail that was closed with back.
        controller.pause().resume()
        Screens.settle()
        assertNull(main.supportFragmentManager.findFragmentByTag("news"))
    }

    @Test
    fun aPushWhileTheAppIsInTheForegroundIsStoredWithoutANotification() {
        val id = UUID.randomUUID().toString()
        push(id, foreground = true)

        assertTrue(idleUntil { runBlocking { messages.get(id) } != null })
        // In the foreground the message is stored, but no notification is posted.
        assertTrue(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }
}
