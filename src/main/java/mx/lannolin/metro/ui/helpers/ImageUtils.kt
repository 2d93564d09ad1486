/*
 * Builds Drawables for icons. getImage renders the SVG text that NativeGlue returns for a uri, and
 * the square and round variants wrap that image in a RoundedBitmapDrawable. When no image comes
 * back, they generate one instead: a solid color square, or a pie of color wedges drawn by
 * DividedCircleDrawable at the requested size. The other helpers round, scale, tint or rasterize
 * drawables that already exist.
 */
package mx.lannolin.metro.ui.helpers

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.larvalabs.svgandroid.SVGBuilder
import mx.lannolin.metro.data.native_.NativeGlue
import mx.lannolin.metro.ui.extensions.dpToPx
import mx.lannolin.metro.ui.extensions.toBitmap

/**
 * Permite obtener una imagen desde una ruta
 */
class ImageUtils {
    companion object {
        private const val TAG = "ImageUtils"
        /**
         * Returns null on any failure (also when the native library cannot load), so callers have
         * to supply a fallback image.
         */
        fun getImage(uri: String): Drawable? {
            try {
                // Any Throwable, including a failure to load the native library, ends up in the
                // null return below.
                val svgText = NativeGlue().getImage(uri)
                val svg = SVGBuilder().readFromString(svgText).build()

                return svg.drawable
            } catch (ex: Throwable) {
                Log.e(TAG, "Error al obtener la imagen $uri")
            }
            return null
        }



        fun getSquareImage(uri: String, res: Resources, colorStr: String, width:Int = 100, height:Int=100) : Drawable {
            fun dynamicDrawable(): BitmapDrawable {
                val newBitMap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val c = Canvas(newBitMap)
                var color = "#6200EE"
                // Only a string of exactly 7 characters, such as "#FF0000", replaces the default;
                // "FF0000" or "#FF000000" keeps it. A 7-character string that is not a valid color
                // makes parseColor throw.
                if(colorStr.count() > 0) {
                    if (colorStr.count() == 7) {
                        color = colorStr
                    }
                }

                val paint = Paint()
                paint.color = Color.parseColor(color)
                paint.style = Paint.Style.FILL
                c.drawPaint(paint)

                // A white outline around the color.
                val paint1 = Paint()
                paint1.color = Color.WHITE
                paint1.style = Paint.Style.STROKE
                // The default stroke width of 0 draws a one-pixel hairline border.
                c.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint1)

                return BitmapDrawable(res, newBitMap)
            }
            val image = try {
                getImage(uri)
            } catch (ex: Exception) {
                Log.e(TAG, "Error al obtener la imagen $uri")
                Log.e(TAG, "No se tiene imagen se creara una dinamica $uri")
                dynamicDrawable()
            } catch (ex: Throwable) {
                Log.e(TAG, "No se tiene imagen se creara una dinamica $uri")
                dynamicDrawable()
            }
            // getImage signals failure by returning null, so this branch is where the generated
            // square replaces a missing image.
            val realImage = if(image != null) {
                image.toBitmap()
            } else {
                Log.e(TAG, "No se tiene imagen se creara una dinamica $uri")
                dynamicDrawable().toBitmap()
            }
            val roundedBitmap = RoundedBitmapDrawableFactory.create(res, realImage)
            // With no corner radius set, the corners stay square.
            roundedBitmap.isCircular =false

            return roundedBitmap
        }

        fun getRoundImage(uri: String, res: Resources, colors: List<String>, width:Int = 100, height:Int=100) : Drawable {
            fun dynamicDrawable(): BitmapDrawable {
                // Each entry is hex without "#". Invalid entries become blue, so ["FF0000", "xyz"]
                // gives red and blue halves. An empty list gives zero parts and a transparent
                // bitmap.
                val colornum = colors.map<String, Int> {
                    try {
                        Color.parseColor("#$it")
                    } catch (ex: Exception) {
                        Color.BLUE
                    }
                }
                val drawable = DividedCircleDrawable(colornum.size, colornum)
                val bitmap = drawableToBitmap(drawable, width, height)
                return  BitmapDrawable(res, bitmap)
            }

            val image = try {
                getImage(uri)
            } catch (ex: Exception) {
                Log.e(TAG, "Error al obtener la imagen $uri")
                Log.e(TAG, "No se tiene imagen se creara una dinamica $uri")
                dynamicDrawable()
            } catch (ex: Throwable) {
                Log.e(TAG, "No se tiene imagen se creara una dinamica $uri")
                dynamicDrawable()
            }

            val realImage = if(image != null) {
                image.toBitmap()
            } else {
                Log.e(TAG, "No se tiene imagen se creara una dinamica $uri")
                dynamicDrawable().toBitmap()
            }
            val roundedBitmap = RoundedBitmapDrawableFactory.create(res, realImage)
            // Circular sets the corner radius to half the shorter side, so a square bitmap shows
            // as a circle.
            roundedBitmap.isCircular =true

            return roundedBitmap
        }


        fun getRoundImage(drawable: Drawable, res: Resources?): Drawable? {
            // Without Resources, returns null before any bitmap work.
            if(res == null) return null
            val bitmap = drawable.toBitmap()
            val roundedBitmap = RoundedBitmapDrawableFactory.create(res, bitmap)
            roundedBitmap.isCircular = true

            return roundedBitmap
        }
        fun scaleImage(resource: Int, size: Int, context: Context): Drawable {
            val add = context.resources.getDrawable(resource)
            val b: Bitmap = add.toBitmap()!!
            // Both sides use the same dp size converted to pixels, so the result is always square
            // and the original aspect ratio is not kept; filtering smooths the scaling.
            val bitmapResized = Bitmap.createScaledBitmap(b, dpToPx(size, context), dpToPx(size, context), true)
            return BitmapDrawable(context.resources, bitmapResized)
        }

        fun setTintColor(drawable: Drawable, color: Int, context: Context): Drawable {
            // The color argument is a color resource id, resolved here. SRC_IN keeps the
            // drawable's alpha shape and replaces its pixels with that color. The filter goes on
            // the instance passed in, and that same instance is returned.
            drawable.setColorFilter(
                    ContextCompat.getColor(context, color), android.graphics.PorterDuff.Mode.SRC_IN
            )

            return drawable
        }

        fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // This overwrites the drawable's bounds so that it fills the whole bitmap.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }
}
