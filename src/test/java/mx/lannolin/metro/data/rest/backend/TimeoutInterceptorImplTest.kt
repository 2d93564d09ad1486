/*
 * Drives the interceptor through a real OkHttp client. A request to a local server must arrive
 * exactly once, and a request to a port with no listener must fail as a SocketTimeoutException.
 */
package mx.lannolin.metro.data.rest.backend

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeoutInterceptorImplTest {

    private val client = OkHttpClient.Builder().addInterceptor(TimeoutInterceptorImpl()).build()

    @Test
    fun eachRequestReachesTheServerOnce() {
        val hits = AtomicInteger()
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Each exchange counts a hit and answers 200 with no body (length -1). A repeated send
            // would show as more than one hit.
            createContext("/") { hits.incrementAndGet(); it.sendResponseHeaders(200, -1); it.close() }
            start()
        }
        try {
            client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/v1/issues").build())
                .execute().close()
            assertEquals(1, hits.get())
        } finally {
            server.stop(0)
        }
    }

    @Test(expected = SocketTimeoutException::class)
    fun aRequestThatCannotBeSentFailsAsATimeout() {
        // Binding port 0 and closing the socket at once leaves a port with no listener. The
        // connection then fails, and the interceptor must report that as a timeout.
        val closedPort = ServerSocket(0).use { it.localPort }
        client.newCall(Request.Builder().url("http://127.0.0.1:$closedPort/v1/issues").build()).execute()
    }
}
