/*
 * Wraps an RTWWMessage in an implicit broadcast, so any receiver listening for
 * RECEIVE_MESSAGE_ACTION can read it back as a Parcelable from the PARAM_DATA extra.
 */
package mx.lannolin.metro.utils.helpers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import mx.lannolin.metro.data.socket.RTWWMessage
import mx.lannolin.metro.receiver.MessageBroadcastReceiver

class BroadcastUtils {

    companion object {

        fun callBroadcast(data: RTWWMessage, context: Context) {

            context.sendBroadcast(Intent().apply {
                action = MessageBroadcastReceiver.RECEIVE_MESSAGE_ACTION
                putExtras(Bundle().apply {
                    putParcelable(MessageBroadcastReceiver.PARAM_DATA, data)

                })
            })
        }
    }
}
