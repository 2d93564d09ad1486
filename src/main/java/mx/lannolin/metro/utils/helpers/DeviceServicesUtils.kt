/*
 * Ad initialisation entry point that only writes a debug log and sets nothing up.
 */
package mx.lannolin.metro.utils.helpers

import android.content.Context
import mx.lannolin.metro.device.utils.RTWWLog

class DeviceServicesUtils {

    companion object {

        private const val TAG = "DeviceServicesUtils"

        fun initAds(context: Context) {
            RTWWLog.d(TAG, "Not implemented by definition")
        }
    }
}
