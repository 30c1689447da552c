/*
 * Serves a page and an MJPEG stream over HttpServer, holding each stream request's connection open
 * in a loop. publish swaps in the newest JPEG under lock and wakes every waiting stream; each
 * stream sends only frames newer than the last one it sent, so a slow browser skips frames instead
 * of queuing them. Bytes written are summed in sentBytes, and a daemon timer moves that sum into
 * traffic once a second. stop ends the waits, the timer and the server.
 */
package com.dalronex.screensharing.helpers

import java.io.OutputStream
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.fixedRateTimer

/**
 * Serves the screen stream: `/` is the page that shows it and `/stream` is MJPEG, one image/jpeg
 * part per frame. With a PIN, the page asks for it and the stream refuses a request without it.
 */
class StreamServer(port: Int, private val pin: String?) {
    /** Addresses of the browsers that are watching the stream. */
    val clients = CopyOnWriteArrayList<String>()

    /** Bytes sent in each of the last seconds, oldest first. */
    val traffic = CopyOnWriteArrayList<Long>()

    private val sentBytes = AtomicLong()
    private val lock = Object()
    private var frame: ByteArray? = null
    /**
     * Each publish increments it, so streams detect a new frame by its number even when the bytes
     * repeat.
     */
    private var frameNumber = 0L
    private var running = true

    private val server = HttpServer(port) { request, output -> handle(request, output) }

    private val trafficTimer: Timer = fixedRateTimer("traffic", true, 1000, 1000) {
        traffic.add(sentBytes.getAndSet(0))
        // Keeps at most the last 30 samples, dropping the oldest first.
        while (traffic.size > TRAFFIC_SECONDS) traffic.removeAt(0)
    }

    val port get() = server.port

    fun publish(jpeg: ByteArray) = synchronized(lock) {
        frame = jpeg
        frameNumber++
        lock.notifyAll()
    }

    fun stop() {
        synchronized(lock) {
            running = false
            lock.notifyAll()
        }
        trafficTimer.cancel()
        server.stop()
    }

    private fun handle(request: HttpServer.Request, output: OutputStream) {
        // With a PIN, the query value must equal it exactly; a missing pin parameter reads as null
        // and fails.
        val allowed = pin == null || request.query["pin"] == pin
        when {
            request.path == "/" -> HttpServer.respond(output, "200 OK", "text/html", page(allowed).toByteArray())
            request.path != "/stream" -> HttpServer.respond(output, "404 Not Found", "text/plain", "Not found".toByteArray())
            !allowed -> HttpServer.respond(output, "401 Unauthorized", "text/plain", "Wrong PIN".toByteArray())
            else -> stream(request.client, output)
        }
    }

    private fun page(allowed: Boolean) = if (allowed) {
        val query = if (pin == null) "" else "?pin=$pin"
        "<html><body style=\"margin:0;background:#000\"><img src=\"/stream$query\" style=\"width:100%\"></body></html>"
    } else {
        "<html><body><form action=\"/\">PIN: <input name=\"pin\" type=\"password\"> <input type=\"submit\" value=\"View\"></form></body></html>"
    }

    private fun stream(client: String, output: OutputStream) {
        output.write("HTTP/1.0 200 OK\r\nContent-Type: multipart/x-mixed-replace; boundary=$BOUNDARY\r\nCache-Control: no-cache\r\n\r\n".toByteArray())
        clients.add(client)
        try {
            var sent = 0L
            while (true) {
                val jpeg = synchronized(lock) {
                    // The loop covers spurious wakeups; since sent and frameNumber both start at
                    // 0, a browser that connects before any publish waits for the first frame.
                    while (running && frameNumber == sent) lock.wait()
                    // This return leaves stream from inside the inline synchronized block, so the
                    // finally still removes the client.
                    if (!running) return
                    sent = frameNumber
                    frame!!
                }
                val header = "--$BOUNDARY\r\nContent-Type: image/jpeg\r\nContent-Length: ${jpeg.size}\r\n\r\n".toByteArray()
                output.write(header)
                output.write(jpeg)
                output.write("\r\n".toByteArray())
                output.flush()
                // Counts header, image and the closing CRLF: a 1000-byte JPEG with a 60-byte
                // header adds 1062.
                sentBytes.addAndGet(header.size + jpeg.size + 2L)
            }
        } finally {
            clients.remove(client)
        }
    }

    companion object {
        const val BOUNDARY = "frame"
        private const val TRAFFIC_SECONDS = 30
    }
}
