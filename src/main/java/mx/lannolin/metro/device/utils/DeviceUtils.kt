/*
 * Detects which mobile services the device offers and caches the Google Play services result in a
 * companion field. The context overload queries GoogleApiAvailability once and reuses the answer
 * afterwards; device() turns the checks into a label.
 */
package mx.lannolin.metro.device.utils

import android.content.Context
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class DeviceUtils {
    companion object {
        private const val TAG = "DeviceUtils"
        /**
         * null until the first context-based check has run.
         */
        private var isGooglePlayServices: Boolean? = null

        fun hasGooglePlayServices(context: Context): Boolean {
            if (isGooglePlayServices != null) return isGooglePlayServices as Boolean
            val googleAPI = GoogleApiAvailability.getInstance()
            val result = googleAPI.isGooglePlayServicesAvailable(context)
            Log.d(TAG, "Has googleservices = $result")
            isGooglePlayServices = result == ConnectionResult.SUCCESS
            return result == ConnectionResult.SUCCESS
        }

        // HMS detection is not supported; always false
        fun hasHMSServices(context: Context): Boolean {
            return false
        }

        /**
         * Returns false until hasGooglePlayServices(context) has run once; RTWWLog relies on it to
         * decide on Crashlytics logging.
         */
        fun hasGooglePlayServices(): Boolean {
            return isGooglePlayServices ?: false
        }

        fun device(context: Context): String {
            return if (hasGooglePlayServices(context)) {
                "google"
            } else if (hasHMSServices(context)) {
                "huawei"
            } else {
                "no_device"
            }
        }
    }

}
