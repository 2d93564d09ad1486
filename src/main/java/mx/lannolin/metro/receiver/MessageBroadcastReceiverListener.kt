/*
 * The callback MessageBroadcastReceiver uses to hand each received RTWWMessage to its host.
 */
package mx.lannolin.metro.receiver

import mx.lannolin.metro.data.socket.RTWWMessage

interface MessageBroadcastReceiverListener {

    fun showNews(data: RTWWMessage)
}
