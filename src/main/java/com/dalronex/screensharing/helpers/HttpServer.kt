package com.dalronex.screensharing.helpers

import java.io.OutputStream
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import kotlin.concurrent.thread

/**
 * A small HTTP server on all of the phone's addresses. Each connection is read on its own thread
 * and handed to the handler with its parsed request line.
 */
class HttpServer(port: Int, private val handler: (Request, OutputStream) -> Unit) {
    class Request(val path: String, val query: Map<String, String>, val client: String)

    /** Binds at once, so a port in use fails here with a BindException. */
    private val serverSocket = ServerSocket().apply {
        reuseAddress = true
        bind(InetSocketAddress(port))
    }

    val port: Int get() = serverSocket.localPort

    init {
        thread(isDaemon = true, name = "http-$port") {
            while (!serverSocket.isClosed) {
                val socket = try {
                    serverSocket.accept()
                } catch (e: Exception) {
                    break
                }
                thread(isDaemon = true) { serve(socket) }
            }
        }
    }

    private fun serve(socket: Socket) = socket.use {
        val input = socket.getInputStream().bufferedReader()
        val target = input.readLine()?.split(" ")?.getOrNull(1) ?: return
        while (!input.readLine().isNullOrEmpty()) {
            // Headers are not needed.
        }
        val query = target.substringAfter('?', "").split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        try {
            handler(Request(target.substringBefore('?'), query, socket.inetAddress.hostAddress ?: ""), socket.getOutputStream())
        } catch (e: Exception) {
            // The client went away.
        }
    }

    fun stop() = serverSocket.close()

    companion object {
        fun respond(output: OutputStream, status: String, type: String, body: ByteArray) {
            output.write("HTTP/1.0 $status\r\nContent-Type: $type\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n".toByteArray())
            output.write(body)
            output.flush()
        }

        /** The phone's IPv4 addresses on its networks, loopback left out. */
        fun localAddresses(): List<String> = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .filterIsInstance<Inet4Address>()
            .mapNotNull { it.hostAddress }
    }
}
