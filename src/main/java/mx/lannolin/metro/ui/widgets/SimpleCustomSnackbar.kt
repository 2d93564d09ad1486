/*
 * Builds a snackbar whose content is a NewsSnackBarView. make fills the view with the texts, icon,
 * colour and optional actions, then wraps it in this BaseTransientBottomBar with the given
 * duration and callback. The same view serves as both content and ContentViewCallback, so showing
 * the bar triggers its icon animation. The init block strips the bar's own background and padding
 * so only the custom layout shows.
 */
package mx.lannolin.metro.ui.widgets

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.BaseTransientBottomBar

import mx.lannolin.metro.R
import mx.lannolin.metro.ui.extensions.findSuitableParent

class SimpleCustomSnackbar(parent: ViewGroup, content: NewsSnackBarView) :
    BaseTransientBottomBar<SimpleCustomSnackbar>(parent, content, content) {
    companion object {

        fun make(
            view: View,
            title: String,
            message: String,
            date: String,
            duration: Int,
            icon: Drawable,
            actionLabel: String?,
            actionListener: () -> Unit,
            skipLabel: String?,
            skipListener: () -> Unit,
            bg_color: Int,
            callback: BaseCallback<SimpleCustomSnackbar>
        ): SimpleCustomSnackbar? {
            // This throw sits outside the try, so a view without a suitable parent raises
            // IllegalArgumentException rather than returning null.
            val parentView = view.findSuitableParent() ?: throw IllegalArgumentException(
                "No suitable parent found from the given view. Please provide a valid view."
            )

            try {
                // Any failure from here on is logged and turns into a null result, including the
                // cast when the layout root is not a NewsSnackBarView.
                val customView = LayoutInflater.from(view.context).inflate(
                    R.layout.layout_simple_custom_snackbar,
                    parentView, false
                ) as NewsSnackBarView

                customView.apply {
                    tvTitle.text = title
                    tvMsg.text = message
                    tvDate.text = date

                    // A null label leaves that text and its click handling as the layout inflates
                    // them.
                    actionLabel?.let {
                        tvInfo.text = actionLabel
                        tvInfo.setOnClickListener {
                            actionListener()
                        }
                    }
                    skipLabel?.let {
                        tvSkip.setText(skipLabel)
                        tvSkip.setOnClickListener {
                            skipListener()
                        }
                    }


                    imLeft.setImageDrawable(icon)
                    layRoot.setBackgroundColor(bg_color)
                }


                return SimpleCustomSnackbar(parentView, customView).setDuration(duration)
                    .addCallback(callback)
            } catch (e: Exception) {
                Log.v("exception ", e.message.toString())
                return null
            }

        }

    }

    init {
        view.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                android.R.color.transparent
            )
        )
        view.setPadding(0, 0, 0, 0)
    }

}
