/*
 * Supplies a PushAdapter whose token stream carries no token, so consumers always observe null.
 */
package mx.lannolin.metro.device.adapters.implementation.pushes

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import mx.lannolin.metro.device.adapters.implementation.PushAdapter

class PushGoogleManager(context: Context): PushAdapter {
    companion object {
        private const val TAG = "PushGoogleManager"
    }
    // No push token is obtained; emits null
    override fun token(): LiveData<String?> {
        // The builder runs its block once an observer makes the LiveData active.
        return liveData {
            emit(null)
        }
    }
}
