/*
 * Small view helpers for fragments: dp to pixel conversion, turning a drawable into a bitmap,
 * finding a parent for overlays, hiding the keyboard, locking touches and a one-button dialog. The
 * fragment helpers do nothing, or fall back, when the activity, window, context or view they need
 * is missing.
 */
package mx.lannolin.metro.ui.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment

/**
 * applyDimension gives a float and toInt truncates it. 10 dp at density 1.5 gives 15 px; 3 dp
 * gives 4.5, so 4.
 */
fun Int.dpToPx(context: Context): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics
).toInt()

@JvmName("dpToPxOf")
fun dpToPx(dp: Int, context: Context): Int = dp.dpToPx(context)

/**
 * A drawable without intrinsic size is drawn on a 1x1 bitmap.
 */
fun Drawable.toBitmap(): Bitmap? {
    // The drawable's own bitmap is returned as it is, so drawing on the result also changes the
    // drawable.
    if (this is BitmapDrawable && bitmap != null) return bitmap
    val bitmap = Bitmap.createBitmap(
        intrinsicWidth.coerceAtLeast(1), intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // The bounds must match the bitmap, or draw would paint inside whatever bounds the drawable
    // had before.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

/**
 * The closest CoordinatorLayout going up from this view, else the window's content frame.
 */
fun View.findSuitableParent(): ViewGroup? {
    var view: View? = this
    var fallback: ViewGroup? = null
    while (view != null) {
        if (view is CoordinatorLayout) return view
        // Each FrameLayout that is not the content frame overwrites the fallback, so the fallback
        // ends as the outermost one found on the way up.
        if (view is FrameLayout) {
            if (view.id == android.R.id.content) return view
            fallback = view
        }
        view = view.parent as? View
    }
    return fallback
}

fun Fragment.hideKeyboard() {
    // The focused view of the activity comes first. The fragment's own root view is the fallback,
    // and with neither, nothing happens.
    val view = activity?.currentFocus ?: view ?: return
    val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

/**
 * Touches are ignored while a long task runs, until unlockUI.
 */
fun lockUI(fragment: Fragment) {
    // The flag stays set until unlockUI clears it, even after leaving the fragment. Every path out
    // of the long task needs a matching unlockUI, including failures.
    fragment.activity?.window?.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
}

fun unlockUI(fragment: Fragment) {
    fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

fun alert(
    fragment: Fragment,
    title: String,
    message: String,
    positiveButtonText: String,
    actionOK: () -> Unit = {}
) {
    // Without a context nothing is shown and actionOK never runs. The dialog can't be cancelled,
    // so its button is the only way out, and actionOK runs after the dismiss.
    val context = fragment.context ?: return
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(positiveButtonText) { dialog, _ ->
            dialog.dismiss()
            actionOK()
        }
        .show()
}
