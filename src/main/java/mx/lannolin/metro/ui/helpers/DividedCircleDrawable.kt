/*
 * Draws a filled ellipse that fills the bounds, split into numParts equal pie wedges, where wedge
 * i takes colors[i % colors.size], so colors repeat when there are fewer colors than parts. Alpha
 * and color filter go into the one shared Paint and apply to every wedge.
 */
package mx.lannolin.metro.ui.helpers

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.min

/**
 * Dibuja un circulo con n partes cada una de un color
 * especificado
 *
 */
class DividedCircleDrawable(
        private val numParts: Int,
        private val colors: List<Int>
) : Drawable() {
    private val paint = Paint()

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val radius = min(bounds.centerX().toFloat(), bounds.centerY().toFloat())

        // For example, 4 parts gives 90 degrees each; 0 parts gives Infinity and the loop below
        // draws nothing.
        val anglePerPart = 360f / numParts
        val mRect = RectF(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat()
        )

        for (i in 0 until numParts) {
            paint.color = colors[i % colors.size]
            // The first wedge starts at 0 degrees (the right side) and wedges go clockwise;
            // useCenter closes each arc into a slice.
            canvas.drawArc(mRect, i * anglePerPart, anglePerPart, true, paint)
        }
    }


    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

}
