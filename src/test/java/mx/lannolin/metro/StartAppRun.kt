package mx.lannolin.metro

import android.app.Activity
import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import mx.lannolin.metro.testing.Screens
import mx.lannolin.metro.testing.TestServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (see the README): runs the app from its manifest's launcher with the
 * stand-ins of stubs/, follows it to the main screen and saves each screen under target/screens/.
 * Not a test of the normal run (its name matches no test pattern): `mvn -o -q test -Dtest=StartAppRun`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartAppRun {

    @Test
    fun start() {
        TestServer.ensureStarted()
        var activity: Activity = Screens.launcher()
        var step = 1
        Screens.save(activity.window.decorView, "${step++}-${activity.javaClass.simpleName}")
        // Each screen runs until it opens the next one; the main screen opens none by itself.
        while (true) {
            val next = Screens.nextStarted(if (step == 2) 120_000 else 3_000) ?: break
            activity = Screens.start(next)
            Screens.save(activity.window.decorView, "${step++}-${activity.javaClass.simpleName}")
        }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            Screens.save(it.window!!.decorView, "${step++}-changelog")
            it.dismiss()
        }
        // The drawer, and About from it.
        activity.findViewById<DrawerLayout>(R.id.root_container)?.let { drawer ->
            drawer.openDrawer(Gravity.START, false)
            Screens.save(activity.window.decorView, "${step++}-drawer")
            activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_about, 0)
            Screens.nextStarted(3_000)?.let {
                val about = Screens.start(it)
                Screens.save(about.window.decorView, "${step++}-${about.javaClass.simpleName}")
            }
        }
    }
}
