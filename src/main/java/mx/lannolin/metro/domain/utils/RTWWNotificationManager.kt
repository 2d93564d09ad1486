/*
 * Handles a push payload given as a string map: the required keys are checked, an RTWWMessage is
 * built and handed to BroadcastUtils, the whole payload is stored through MessagesRepository on a
 * coroutine, and a system notification is posted only when the app is not in the foreground. The
 * notification path registers the channel first. It then builds a PendingIntent that opens
 * MainActivity with the message as a parcelable extra. The companion's NOTIFICATION_ID counter is
 * shared by every call and serves as both the PendingIntent request code and the notification ID.
 */
package mx.lannolin.metro.domain.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.entities.Messages
import mx.lannolin.metro.data.socket.RTWWMessage
import mx.lannolin.metro.domain.repositories.MessagesRepository
import mx.lannolin.metro.ui.base.BaseAppCompatActivity
import mx.lannolin.metro.ui.main.MainActivity
import mx.lannolin.metro.utils.helpers.BroadcastUtils

import org.json.JSONObject

class RTWWNotificationManager {
    companion object {
        const val CHANNEL_ID = "mx.lannolin.metro.channel"

        /**
         * Process-wide counter that starts at 1 in each new process. It is read as the request
         * code and then post-incremented by notify, so each posted notification gets a new ID and
         * earlier ones stay in the tray.
         */
        var NOTIFICATION_ID = 1;


        /**
         * Runs before every notification. From API 26 a channel must exist for CHANNEL_ID before
         * anything posted to it is shown, and registering the same ID again is accepted by the
         * platform. Below API 26 nothing happens here and the builder's priority is used instead.
         */
        private fun createNotificationChannel(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = context.getString(R.string.channel_name)
                val descriptionText = context.getString(R.string.channel_description)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                    description = descriptionText
                }
                val notificationManager: NotificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
        }

        fun processData(data: Map<String, String>, context: Context) {
            shouldShowNotification(data, context)
        }

        private fun shouldShowNotification(data: Map<String, String>, context: Context) {
            // A payload without a title or message is dropped silently: nothing is broadcast,
            // stored or shown.
            val title = data["push_title"] ?: return
            val message = data["push_message"] ?: return

            Log.d(this::class.java.simpleName, "Voy a mostrar la notificación con title: $title y mensaje: $message")

            // Every remaining field except imageUrl is required, and a missing one ends processing
            // after the log line. A non-numeric updated value makes toLong throw instead of
            // returning.
            val rawId = data["id"] ?: return
            val username = data["user"] ?: return
            val text = data["text"] ?: return
            val logo = data["logo"] ?: return
            val twitterUsername = data["source"] ?: return
            val uriImage = data["imageUrl"]
            val updatedDate = data["updated"]?.toLong() ?: return
            val rtwwMessage = RTWWMessage(
                id = rawId,
                user = username,
                text = text,
                logo = logo,
                imageUrl = uriImage,
                source = twitterUsername,
                updated = updatedDate
            )

            BroadcastUtils.callBroadcast(rtwwMessage, context)
            // The insert is launched on GlobalScope and not awaited, so the foreground check and
            // the notification below go ahead at once. The row holds the entire map serialized as
            // JSON, with id 0 and handled already set to true.
            GlobalScope.launch {
                val messagesRepository = MessagesRepository(context)
                val messages = Messages(
                    id = 0,
                    remoteId = rawId,
                    message = JSONObject(data).toString(),
                    handled = true
                )
                messagesRepository.insert(messages)

            }

            // In the foreground only the broadcast and the stored row result; no system
            // notification is posted.
            if (Utils.appInForeground(context)) {
                return
            }
            showNotification(title, message, rtwwMessage, context)
        }

        private fun showNotification(title : String, message : String, data: RTWWMessage? = null, context: Context) {
            createNotificationChannel(context)

            val intent = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            val intent2 = Intent(context, MainActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(BaseAppCompatActivity.PARAM_NEW, data)
            intent2.putExtras(bundle)

            // A distinct request code per notification keeps FLAG_UPDATE_CURRENT from replacing
            // the PARAM_NEW extra of earlier pending notifications. FLAG_IMMUTABLE is required
            // from API 31.
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                context, NOTIFICATION_ID, intent2,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    else PendingIntent.FLAG_UPDATE_CURRENT
            )

            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_app_logo)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources,R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

            with(NotificationManagerCompat.from(context)) {
                notify(NOTIFICATION_ID++, builder.build())
            }
        }
    }
}
