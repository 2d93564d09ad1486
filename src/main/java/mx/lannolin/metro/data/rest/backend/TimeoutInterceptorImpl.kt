/*
 * Passes each request down the OkHttp chain and logs the response. Any exception becomes a plain
 * SocketTimeoutException, so callers see one exception type for every failure.
 */
package mx.lannolin.metro.data.rest.backend

import android.util.Log
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

class TimeoutInterceptorImpl : TimeoutInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return proceedOrTimeout(chain) ?: throw SocketTimeoutException()
    }

    // Sends the request once; any failure is treated as a timeout
    private fun proceedOrTimeout(chain: Interceptor.Chain): Response? {
        return try {
            // Runs the remaining interceptors and the network call.
            val response = chain.proceed(chain.request())
            Log.d("Interceptor", "isConnectionTimedOut() => " + response.toString())
            response
        } catch (e: Exception) {
            null
        }
    }
}
