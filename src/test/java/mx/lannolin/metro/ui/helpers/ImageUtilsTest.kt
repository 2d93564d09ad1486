/*
 * Checks that ImageUtils.getSquareImage, given a name it cannot load, returns a drawable filled
 * with the given hex colour; native graphics mode makes the pixel read reflect real drawing.
 */
package mx.lannolin.metro.ui.helpers

import android.graphics.Color
import androidx.core.graphics.drawable.toBitmap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageUtilsTest {

    @Test
    fun aSquareImageThatCannotBeLoadedIsGeneratedInItsColor() {
        val image = ImageUtils.getSquareImage("missing", RuntimeEnvironment.getApplication().resources, "#E30613")

        assertEquals(Color.parseColor("#E30613"), image.toBitmap(100, 100).getPixel(50, 50))
    }
}
