package mx.lannolin.metro.device.utils

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import mx.lannolin.metro.BuildConfig

class RTWWLog {

    companion object {
        /**
         * At every level the tag goes only to Logcat, and Crashlytics receives the bare message; an
         * exception passed to e() goes to both.
         */
        fun d(tag: String, message: String) {
            Log.d(tag, message)
            // Forwarding requires the ANALITYCS build flag and a cached, positive Play Services
            // check.
            if (BuildConfig.ANALITYCS && DeviceUtils.hasGooglePlayServices()) {
                FirebaseCrashlytics.getInstance().log(message)
            }
        }

        fun w(tag: String, message: String) {
            Log.w(tag, message)
            if (BuildConfig.ANALITYCS && DeviceUtils.hasGooglePlayServices()) {
                FirebaseCrashlytics.getInstance().log(message)
            }
        }

        fun e(tag: String, message: String, ex: Exception? = null) {
            Log.e(tag, message, ex)
            if (BuildConfig.ANALITYCS && DeviceUtils.hasGooglePlayServices()) {
                FirebaseCrashlytics.getInstance().log(message)
                ex?.let { FirebaseCrashlytics.getInstance().recordException(it) }
            }
        }
    }
}
