/*
 * Sends a push token to the backend together with the region and a device description. The token
 * is saved in preferences only after a successful response. Null or empty tokens, and tokens equal
 * to the stored one, are never sent, so the same token is not registered twice.
 */
package mx.lannolin.metro.domain.usecases.push

import android.content.Context
import mx.lannolin.metro.data.rest.backend.BackendApiRepositoryImpl
import mx.lannolin.metro.data.rest.backend.TokenPushRequest
import mx.lannolin.metro.device.preferences.PreferencesManager
import mx.lannolin.metro.device.utils.DeviceUtils
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.usecases.unzip.Region

class RegistrerTokenImpl {

    suspend fun savePushToken(token: String?,region:Region, context:Context): Boolean {
        RTWWLog.d(TAG, "SaveToken ${token}")
        token?.let {
            val prefereces = PreferencesManager(context)
            val device = DeviceUtils.device(context)
            // Comparing with the saved token skips a repeat registration of the same value.
            if (it.isNotEmpty() && it != prefereces.tokenPush) {
                RTWWLog.d(TAG, "El token es difrerente vamos a guadarlo")
                var api = BackendApiRepositoryImpl()
                // The region name is sent in lowercase.
                val request = TokenPushRequest(token, region.name.toLowerCase(), device)
                val response = api.registerTokenPush(request)
                response?.let {
                    if (it.isSuccessful) {
                        // Saving only on success means a failed call leaves the old token stored,
                        // so the next call with this token tries again.
                        prefereces.saveToken(token)
                        return true
                    }
                }
                // Reached when the response is null or its status is unsuccessful.
                return false
            } else {
                return false
            }

        }
        return false
    }
    companion object {
        private const val TAG: String = "RegistrerTokenImpl"
    }
}
