/*
 * Push contract that exposes a token as LiveData that may hold null.
 */
package mx.lannolin.metro.device.adapters.implementation

import androidx.lifecycle.LiveData

interface PushAdapter {
    fun token() : LiveData<String?>
}
