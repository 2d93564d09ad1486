/*
 * Holds socket event name constants, currently just the news event.
 */
package mx.lannolin.metro.data.socket

object SocketEvent {
    const val ON_NEWS = "news"
}
