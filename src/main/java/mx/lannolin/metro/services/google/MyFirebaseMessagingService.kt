/*
 * Handles Firebase Cloud Messaging callbacks. A non-empty data payload goes to
 * RTWWNotificationManager.processData with the application context, and a notification payload is
 * only logged. Each refreshed token is saved through RegistrerTokenImpl for App.region on an IO
 * coroutine, but only when DeviceUtils reports Google Play services.
 */
package mx.lannolin.metro.services.google

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mx.lannolin.metro.App
import mx.lannolin.metro.device.utils.DeviceUtils
import mx.lannolin.metro.domain.usecases.push.RegistrerTokenImpl
import mx.lannolin.metro.domain.utils.RTWWNotificationManager

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(javaClass.simpleName, "From: " + remoteMessage.from)

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(javaClass.simpleName, "Message data payload: " + remoteMessage.data)
            RTWWNotificationManager.processData(remoteMessage.data, applicationContext)
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(javaClass.simpleName, "Message Notification Body: $remoteMessage")
        }
    }

    override fun onNewToken(token: String) {
        Log.d(javaClass.simpleName, "Refreshed token")
        // Launching lets onNewToken return at once while the save runs on the IO dispatcher, not
        // bound to any lifecycle scope.
        GlobalScope.launch(Dispatchers.IO) {
            // Without Google Play services, the refreshed token is not saved.
            if (DeviceUtils.hasGooglePlayServices()) {
                RegistrerTokenImpl().savePushToken(token, App.region, this@MyFirebaseMessagingService)
            }
        }
    }
}
