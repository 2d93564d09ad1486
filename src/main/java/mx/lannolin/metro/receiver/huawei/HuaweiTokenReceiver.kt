/*
 * Listens for a broadcast that carries a new push token, logs the token, and hands it with the
 * app's region to the token-saving use case on a coroutine.
 */
package mx.lannolin.metro.receiver.huawei

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mx.lannolin.metro.App
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.usecases.push.RegistrerTokenImpl

class HuaweiTokenReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action fails this check, so nothing happens.
        if (RECEIVE_MESSAGE_ACTION == intent?.action) {
            val token = intent?.getStringExtra("token")
            System.out.println(token)
            RTWWLog.d("Token", "token: $token")
            // Registers the new push token for the current region in the background
            GlobalScope.launch {
                // Nothing is saved when the context is null.
                context?.let {
                    RegistrerTokenImpl().savePushToken(token, App.region, it)
                }
            }
        }
    }

    companion object {
        const val RECEIVE_MESSAGE_ACTION = "mx.lannolin.metro.ON_NEW_TOKEN"
    }
}
