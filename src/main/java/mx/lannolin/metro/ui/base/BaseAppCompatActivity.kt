/*
 * Shows incoming messages as alerts on every activity that extends this base, and opens a
 * message's news detail when asked. onResume registers a broadcast receiver that has this activity
 * as its listener, and onPause unregisters it, so showNews is called only while the activity is in
 * the foreground. The snackbar field is the shared state: it is set while an alert is pending or
 * visible and cleared on dismissal, and showNews uses it to decide whether a new message may be
 * shown. An alert appears only after its message is found in the repository and saved as handled,
 * in a background coroutine.
 */
package mx.lannolin.metro.ui.base

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mx.lannolin.metro.App
import mx.lannolin.metro.R
import mx.lannolin.metro.data.socket.RTWWMessage
import mx.lannolin.metro.data.socket.Sources
import mx.lannolin.metro.data.socket.toNews
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.repositories.MessagesRepository
import mx.lannolin.metro.domain.utils.Utils
import mx.lannolin.metro.receiver.MessageBroadcastReceiver
import mx.lannolin.metro.receiver.MessageBroadcastReceiverListener
import mx.lannolin.metro.ui.helpers.ImageUtils
import mx.lannolin.metro.ui.news.NewsDetailFragment
import mx.lannolin.metro.ui.widgets.SimpleCustomSnackbar
import mx.lannolin.metro.utils.helpers.AnalitycsHelper

/**
 * Subclasses must contain a view with id container, because both the alert and the news detail
 * fragment attach to it.
 */
open class BaseAppCompatActivity : AppCompatActivity(), MessageBroadcastReceiverListener {
    /**
     * Set when an alert is built and set back to null by either action or by the dismiss callback.
     */
    private var snackbar: SimpleCustomSnackbar? = null

    /* repository */
    private val messageRepository: MessagesRepository by lazy {
        // Built on first use, which is the coroutine in showNews.
        MessagesRepository(this)
    }

    /* BroadCast */
    private lateinit var messageBroadcastReceiver: MessageBroadcastReceiver

    override fun onResume() {
        super.onResume()

        // Try to reconnect if necessary.
        App.reconnectIfNeccesary(this)

        // A new receiver replaces the field on each resume, and onPause unregisters that same
        // instance.
        registerMessageReceiver()

        // Open the news passed in the intent, if any.
        intent.extras?.apply {
            // The extra is removed once read, so the news detail opens only once for this intent.
            getParcelable<RTWWMessage>(PARAM_NEW)?.let {
                intent.removeExtra(PARAM_NEW)
                showDetailedNewsFragment(it)
            }
        }
    }

    override fun onPause() {
        // Uses the receiver from the latest onResume, which always runs before a pause.
        unregisterReceiver(messageBroadcastReceiver)
        super.onPause()
    }

    /**
     * Registers a message receiver.
     */
    private fun registerMessageReceiver() {
        // The action starts with the package name, so a broadcast must use the same full string to
        // arrive. RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
        val filter = IntentFilter().apply { addAction(this@BaseAppCompatActivity.packageName + ".receiver.RECEIVE_MESSAGE_ACTION") }
        messageBroadcastReceiver = MessageBroadcastReceiver(this).also {
            registerReceiver(it, filter, Context.RECEIVER_NOT_EXPORTED)
        }
    }

    // Overridden methods
    override fun showNews(data: RTWWMessage) {
        // Locks on the activity, so two calls at once cannot both see no alert and each build one.
        synchronized(this) {
            // Skip while an alert is shown, or RSS news while another alert is pending.
            if (snackbar?.isShown == true || (snackbar != null && data.source == Sources.RSS.code)) return

            // Logo of the message source, or the app logo as fallback.
            val image = ImageUtils.getImage("${App.region.getResourcesFolder(this)}/${data.logo}")
                    ?: resources.getDrawable(R.drawable.ic_app_logo)

            // Dismisses the alert before clearing the field, so the dismissal still reaches the
            // current alert.
            val discardAction = {
                RTWWLog.d(TAG, "Dismissed clicked")
                snackbar?.dismiss()
                AnalitycsHelper.Events.logDiscardNews(App.region, this)
                snackbar = null
            }

            // Opens the detail first, then closes the alert the same way the skip action does.
            val seeAction = {
                RTWWLog.d(TAG, "More clicked")
                showDetailedNewsFragment(data)
                snackbar?.dismiss()
                AnalitycsHelper.Events.logOpenNews(App.region, this)
                snackbar = null
            }

            // The alert is only built here; it is shown later, from the coroutine below.
            snackbar = SimpleCustomSnackbar.make(
                findViewById<View>(R.id.container),
                    data.user,
                    data.text,
                    Utils.timeHumanReadable(this@BaseAppCompatActivity, data.updated),
                10000,
                image,
                getString(R.string.common_see_more),
                seeAction,
                getString(R.string.common_skip),
                discardAction,
                ContextCompat.getColor(this, R.color.alert_background_color),
                object : BaseTransientBottomBar.BaseCallback<SimpleCustomSnackbar>() {
                    override fun onDismissed(
                        transientBottomBar: SimpleCustomSnackbar,
                        event: Int
                    ) {
                        // Clearing the field lets the next message show. This runs for every
                        // dismissal; only one that timed out is logged as a timeout.
                        snackbar = null
                        // Only the timeout case is logged, because the actions above log their own
                        // events.
                        if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT) AnalitycsHelper.Events.logTimeoutNews(App.region, this@BaseAppCompatActivity)
                        super.onDismissed(transientBottomBar, event)
                    }
                })

            // Mark the stored message as shown, then show the alert.
            GlobalScope.launch {
                // A message not found by id is neither updated nor shown. A copy marked handled is
                // saved, and the received data is left unchanged.
                messageRepository.get(data.id )?.let {
                        it.copy(handled = true).apply {
                            messageRepository.update(this)
                        }
                        snackbar?.show()
                }
            }
        }
    }

    /**
     * The detail is added on top of the current content and pushed onto the back stack, so Back
     * removes it.
     */
    private fun showDetailedNewsFragment(data: RTWWMessage) {
        supportFragmentManager.beginTransaction().apply {
            add(R.id.container, NewsDetailFragment.newInstance(data.toNews()), "news")
            addToBackStack(null)
        }.commit()
    }

    /* Statics */
    companion object {
        private val TAG = javaClass.simpleName

        /**
         * Intent extra key holding an RTWWMessage, which onResume reads once and then removes.
         */
        const val PARAM_NEW = "param_NEW"
    }
}
