/*
 * Listens for broadcasts with RECEIVE_MESSAGE_ACTION, takes the RTWWMessage stored under
 * PARAM_DATA and passes it to the optional listener's showNews. Broadcasts with any other action,
 * or a null intent, are ignored.
 */
package mx.lannolin.metro.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import mx.lannolin.metro.data.socket.RTWWMessage

class MessageBroadcastReceiver(private var callback: MessageBroadcastReceiverListener? = null) :
    BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(TAG, "onReceive")
        if (intent?.action == RECEIVE_MESSAGE_ACTION) {
            // The cast is non-nullable, so the extra must be present and must be an RTWWMessage,
            // or the cast throws.
            val message = intent.extras?.get(PARAM_DATA) as RTWWMessage
            // With no listener set, the message is read and then dropped.
            callback?.showNews(message)
        }
    }

    companion object {
        private val TAG = javaClass.simpleName
        val PARAM_DATA = "param_DATA"
        val RECEIVE_MESSAGE_ACTION =
            "mx.lannolin.metro.receiver.RECEIVE_MESSAGE_ACTION"
    }
}
