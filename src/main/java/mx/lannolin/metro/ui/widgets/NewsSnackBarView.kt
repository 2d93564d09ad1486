/*
 * Defines a custom snackbar's content view. It inflates its own layout into itself and keeps
 * references to the texts, icon and root layout for the builder to fill. As the bar's
 * ContentViewCallback it gets animateContentIn on show, which pops the left icon in by scaling it;
 * hiding runs no animation of its own.
 */
package mx.lannolin.metro.ui.widgets

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.ContentViewCallback

import mx.lannolin.metro.R

class NewsSnackBarView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr), ContentViewCallback {

    lateinit var tvTitle: TextView
    lateinit var tvMsg: TextView
    lateinit var tvDate: TextView
    lateinit var tvInfo: TextView
    lateinit var tvSkip: TextView
    lateinit var imLeft: ImageView
    lateinit var layRoot: ConstraintLayout
    /**
     * The lateinit fields above have no initializers, so the assignments made here are not
     * overwritten.
     */
    init {
        View.inflate(context, R.layout.view_snackbar_news, this)
        // Lets children draw into the padding area.
        clipToPadding = false

        tvTitle = findViewById(R.id.tv_title)
        tvMsg = findViewById(R.id.tv_message)
        tvInfo = findViewById(R.id.tv_action_info)
        tvSkip = findViewById(R.id.tv_action_skip)
        tvDate = findViewById(R.id.tv_date)
        imLeft = findViewById(R.id.im_action_left)
        layRoot = findViewById(R.id.snack_constraint)

    }

    override fun animateContentIn(delay: Int, duration: Int) {
        val ivSuccess: ImageView = findViewById<AppCompatImageView>(R.id.im_action_left)
        // Scales from 0 to full size, and the overshoot interpolator briefly goes past 1 before
        // settling. The bar's delay and duration arguments are not used: the pop always lasts 500
        // ms and starts at once.
        val scaleX = ObjectAnimator.ofFloat(ivSuccess, View.SCALE_X, 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(ivSuccess, View.SCALE_Y, 0f, 1f)
        val scale = AnimatorSet()
        scale.interpolator = OvershootInterpolator()
        scale.duration = 500
        scale.playTogether(scaleX, scaleY)
        scale.start()
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }


}
