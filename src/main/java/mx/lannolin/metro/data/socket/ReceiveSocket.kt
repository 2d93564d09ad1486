/*
 * Subclasses the socket.io Socket unchanged, passing manager, namespace and options to it.
 */
package mx.lannolin.metro.data.socket

import io.socket.client.Manager
import io.socket.client.Socket

internal class ReceiveSocket(manager: Manager?, nsp: String?, opts: Manager.Options?) : Socket(manager, nsp, opts)
