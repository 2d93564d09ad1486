package mx.lannolin.metro.data.rest.backend

import android.util.Log
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

class TimeoutInterceptorImpl : TimeoutInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnectionTimedOut(chain)) {
            return chain.proceed(chain.request())
        }
        throw SocketTimeoutException()
    }

    // Probes the request once; any failure is treated as a timeout
    private fun isConnectionTimedOut(chain: Interceptor.Chain): Boolean {
        return try {
            val response = chain.proceed(chain.request())
            val s = response.toString()
            response.close()
            Log.d("Interceptor", "isConnectionTimedOut() => " + s)
            false
        } catch (e: Exception) {
            true
        }
    }
}
