/*
 * Sets up the app process at startup. It chooses Firebase or DeviceServicesUtils.initAds depending
 * on Google Play services, saves the region, then opens a Socket.IO connection to a region
 * namespace and attaches listeners. News events are parsed from JSON, checked against the message
 * store, saved if new and broadcast unless already handled. The socket and region live in the
 * companion object, so they are shared across the process. Every connect attempt goes through
 * safeConnectSocket, which gives up while the device reports no connected network.
 */
package mx.lannolin.metro

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mx.lannolin.metro.data.db.entities.Messages
import mx.lannolin.metro.data.socket.RTWWMessage
import mx.lannolin.metro.data.socket.ReceiveSocket
import mx.lannolin.metro.data.socket.SocketEvent
import mx.lannolin.metro.device.preferences.PreferencesManager
import mx.lannolin.metro.device.utils.DeviceUtils
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.repositories.AgencyRepository
import mx.lannolin.metro.domain.repositories.MessagesRepository
import mx.lannolin.metro.domain.repositories.RouteRepository
import mx.lannolin.metro.domain.repositories.StopTimesRepository
import mx.lannolin.metro.domain.repositories.StopsRepository
import mx.lannolin.metro.domain.repositories.TransfersRepository
import mx.lannolin.metro.domain.repositories.TripRepository
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.utils.helpers.BroadcastUtils
import mx.lannolin.metro.utils.helpers.DeviceServicesUtils

class App: MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()

        // Reading region here resolves and caches it in _region on first access.
        RTWWLog.d(TAG, "Region ${region}")

        if(DeviceUtils.hasGooglePlayServices(this)) {
            RTWWLog.d(TAG, "Phone with google services")
            FirebaseApp.initializeApp(this)
        } else {
            RTWWLog.d(TAG, "Phone with huawei services")
            DeviceServicesUtils.initAds(this)
        }

        // Save region
        PreferencesManager(this).saveRegion(region.name)

        // Start connection
        initReceiveChannel(region)
        // Must run after initReceiveChannel, because listeners attach to whatever receive holds;
        // if receive is null, every ?. call here is skipped and nothing connects.
        listenerReceiveChannel()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Runs the deletions one after another inside a single GlobalScope coroutine, which is not
     * tied to any component lifecycle.
     */
    private fun deleteAll() {
        GlobalScope.launch {
            AgencyRepository(this@App).deleteAll()
            RouteRepository(this@App, region).deleteAll()
            StopsRepository(this@App).deleteAll()
            StopTimesRepository(this@App, region).deleteAll()
            TripRepository(this@App, region).deleteAll()
            TransfersRepository(this@App).deleteAll()
        }
    }

    private fun initReceiveChannel(region: Region?) {
        Log.i(TAG, "Init receive socket")

        // With a null region, receive keeps its previous value unchanged.
        if(region == null) return
        // The old socket is disconnected before being replaced so two connections are not left
        // open.
        receive?.disconnect()
        val opts = IO.Options()
        opts.query = ""
        // Derived from the URL scheme: an "https" URL gives secure = true, and any other scheme
        // gives false.
        opts.secure = BuildConfig.SOCKET_URL.startsWith("https")
        opts.reconnection = true
        // Only the websocket transport is allowed, so there is no polling fallback.
        opts.transports = arrayOf("websocket")
        try {

            val connection = IO.socket(BuildConfig.SOCKET_URL, opts).io()
                ?.socket("/" + region.socket, opts)
            // The namespace is "/" plus region.socket. If the chain yields null, receive is not
            // reassigned and keeps the socket disconnected above.
            connection?.let { receive = ReceiveSocket(it.io(), "/" + region.socket, null) }

        } catch (e: URISyntaxException) {
            // A malformed SOCKET_URL leaves no socket, so later listener and connect calls do
            // nothing.
            Log.e(TAG, "Error init receive socket", e)
            receive = null
        }
    }

    private fun listenerReceiveChannel() {
        Log.i(TAG, "Init receive listeners")

        receive?.on(Socket.EVENT_CONNECT) {
            Log.i(TAG, ">>>>> Socket 'receive' EVENT_CONNECT : ${receive?.connected()}")
        }
        receive?.on(Socket.EVENT_DISCONNECT) {
            Log.i(TAG, ">>>>> Socket 'receive' EVENT_DISCONNECT : ${receive?.connected()}")
            // Disconnect, connect error, timeout and reconnect all call connect again, subject to
            // the network check.
            safeConnectSocket(this)
        }
        receive?.on(Socket.EVENT_CONNECT_ERROR) {
            Log.i(TAG, ">>>>> Socket 'receive' EVENT_CONNECT_ERROR : ${receive?.connected()}")
            safeConnectSocket(this)
        }
        receive?.on(Socket.EVENT_CONNECT_TIMEOUT) {
            Log.i(TAG, ">>>>> Socket 'receive' EVENT_CONNECT_TIMEOUT : ${receive?.connected()}")
            safeConnectSocket(this)
        }
        receive?.on(Socket.EVENT_RECONNECT) {
            Log.i(TAG, ">>>>> Socket 'receive' EVENT_RECONNECT : ${receive?.connected()}")
            safeConnectSocket(this)
        }
        receive?.on(SocketEvent.ON_NEWS) { args ->
            Log.i(TAG, ">>>>> Socket 'receive' news : ${receive?.connected()}")
            for(i in args) {
                Log.i(TAG, i.toString())
            }

            // Only the first event argument is treated as the message JSON.
            val rtww = args.first().toString()
            try {
                val gson = Gson()
                val message = gson.fromJson(rtww, RTWWMessage::class.java)
                GlobalScope.launch {
                    val messageRepository = MessagesRepository(applicationContext)

                    // Lookup by message id: if the message is stored and handled, nothing happens;
                    // if it is stored but unhandled, it is broadcast again without reinserting; if
                    // it is absent, the raw JSON is stored with handled = false and then
                    // broadcast.
                    val item = messageRepository.get(message.id)
                    item?.let {
                        if (!it.handled) {
                            BroadcastUtils.callBroadcast(message, applicationContext)
                        }
                    } ?: kotlin.run {
                        messageRepository.insert(
                            Messages(
                                0,
                                message.id,
                                rtww,
                                false
                            )
                        )
                        BroadcastUtils.callBroadcast(message, applicationContext)
                    }
                }

            } catch (e: Exception) {
                RTWWLog.e(TAG, "Error unparsing json data on SocketEvent", e)
            }
        }

        // safe connect socket
        safeConnectSocket(this)
    }

    companion object {

        private const val TAG = "App"

        /**
         * Shared socket, null until initReceiveChannel succeeds.
         */
        private var receive: ReceiveSocket? = null

        private var _region: Region? = null

        val region: Region get() {
            if(_region != null) {
                return _region!!
            }

            // Compares a fixed string against each region's folder; the first match wins, and no
            // match falls back to CDMX.
            _region = when ("cdmx") {
                Region.CDMX.folder -> {
                    Region.CDMX
                }

                Region.NYC.folder -> {
                    Region.NYC
                }

                else -> {
                    Region.CDMX
                }
            }

            return _region!!
        }

        /**
         * Does nothing when no socket exists or it is already connected.
         */
        fun reconnectIfNeccesary(context: Context) {
            if (receive == null) return
            if (receive?.connected() == true) return

            // reconnect
            safeConnectSocket(context)
        }

        private fun safeConnectSocket(context: Context) {
            val isNetworkConnected = isNetworkConnected(context)
            // When offline, no attempt is made; a later socket event or reconnectIfNeccesary call
            // must retry.
            if(!isNetworkConnected) return
            receive?.connect()
        }

        private fun isNetworkConnected(context: Context) : Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null activeNetworkInfo counts as not connected.
            return cm.activeNetworkInfo != null && cm.activeNetworkInfo?.isConnected ?: false
        }

    }
}
