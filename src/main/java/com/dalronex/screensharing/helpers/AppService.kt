/*
 * Runs on intents: start needs the capture permission's result, stop releases the capture, and
 * exit also ends the service. The server and error live in the companion, so activities read them
 * directly without binding. startServer clears error before trying, and a start that fails on a
 * refused result or a port in use leaves its reason there. Frames arrive on a separate capture
 * thread, where onFrame reads the settings anew for each frame, so crop and resize changes apply
 * to a running stream.
 */
package com.dalronex.screensharing.helpers

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import androidx.core.app.NotificationCompat
import com.dalronex.screensharing.R
import com.dalronex.screensharing.extensions.config
import java.io.ByteArrayOutputStream
import java.net.BindException

/**
 * Captures the screen (MediaProjection -> VirtualDisplay -> ImageReader) and serves each frame,
 * cropped and resized by the settings, as JPEG through a StreamServer.
 */
class AppService : Service() {
    /**
     * These four are set by startStream, and stopStream releases and clears them together.
     */
    private var projection: MediaProjection? = null
    private var virtualDisplay: VirtualDisplay? = null
    private var imageReader: ImageReader? = null
    private var captureThread: HandlerThread? = null

    /**
     * Binding isn't offered; the service is only started.
     */
    override fun onBind(intent: Intent?) = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null action is ignored.
        when (val action = IntentAction.from(intent)) {
            is IntentAction.StartStream -> startStream(action.resultCode, action.data)
            IntentAction.StopStream -> stopStream()
            IntentAction.Exit -> {
                stopStream()
                stopSelf()
            }
            null -> Unit
        }
        // If the system kills the service, it isn't restarted.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Frees the capture and closes the server if the service ends while streaming.
        stopStream()
        super.onDestroy()
    }

    /** Starts the server on the configured port; false, with the error kept, when it can't. */
    fun startServer(): Boolean {
        error = null
        // A running server is kept as it is, so a port or PIN changed since then takes effect only
        // after a stop.
        if (server != null) return true
        server = try {
            StreamServer(config.serverPort, if (config.isPinEnabled) config.pin else null)
        } catch (e: BindException) {
            error = "Port ${config.serverPort} is in use"
            return false
        }
        return true
    }

    private fun startStream(resultCode: Int, data: Intent) {
        // Kept as the error for the activity to show.
        if (resultCode != Activity.RESULT_OK) {
            error = "Screen capture permission was refused"
            return
        }
        // Without a server there is nothing to stream to, so capture doesn't start.
        if (!startServer()) return
        // The service goes to the foreground with its notification before capture begins.
        startForeground(NOTIFICATION_ID, notification())
        val metrics = resources.displayMetrics
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        val thread = HandlerThread("capture").apply { start() }
        // Holds at most two images, and acquireLatestImage drops older ones, so slow encoding
        // skips frames instead of queuing them.
        val reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2)
        reader.setOnImageAvailableListener({ r ->
            r.acquireLatestImage()?.use { image ->
                val plane = image.planes[0]
                // Rows can be padded: rowStride bytes over 4 bytes a pixel gives the padded width,
                // for example 4352 / 4 = 1088 for a 1080-wide screen, so the bitmap is built that
                // wide and then cut back to the real width.
                val rowWidth = plane.rowStride / plane.pixelStride
                val bitmap = Bitmap.createBitmap(rowWidth, height, Bitmap.Config.ARGB_8888)
                bitmap.copyPixelsFromBuffer(plane.buffer)
                onFrame(Bitmap.createBitmap(bitmap, 0, 0, width, height))
            }
        }, Handler(thread.looper))
        val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        projection = manager.getMediaProjection(resultCode, data)?.also {
            // The virtual display mirrors the screen into the reader's surface at the screen's
            // size and density.
            virtualDisplay = it.createVirtualDisplay("stream", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.surface, null, null)
        }
        imageReader = reader
        captureThread = thread
    }

    /** Crops, resizes and encodes one captured frame, and hands it to the clients. */
    fun onFrame(frame: Bitmap) {
        // Frames that arrive after the server stops are dropped.
        val server = server ?: return
        val (top, bottom, left, right) = config.crop
        val width = frame.width - left - right
        val height = frame.height - top - bottom
        // Margins that cover the whole frame make it skipped.
        if (width <= 0 || height <= 0) return
        val factor = config.resizeFactor
        val cropped = Bitmap.createBitmap(frame, left, top, width, height)
        // Scaled with filtering, and each side is at least 1 pixel; for example 1080 x 2200 at 50
        // becomes 540 x 1100.
        val image = if (factor == 100) cropped else Bitmap.createScaledBitmap(cropped,
            maxOf(1, width * factor / 100), maxOf(1, height * factor / 100), true)
        val jpeg = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, jpeg)
        server.publish(jpeg.toByteArray())
    }

    private fun stopStream() {
        // The display is released before the reader closes and the projection stops, and the
        // thread then ends after its queued work; each step passes over a null, so stopping with
        // nothing running only closes out foreground state.
        virtualDisplay?.release()
        imageReader?.close()
        projection?.stop()
        captureThread?.quitSafely()
        virtualDisplay = null
        imageReader = null
        projection = null
        captureThread = null
        server?.stop()
        server = null
        // true also removes the notification.
        stopForeground(true)
    }

    private fun notification() = NotificationCompat.Builder(this, CHANNEL_ID).also {
        // Channels exist only from Android O onward; creating one again with the same id is
        // allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(NotificationChannel(CHANNEL_ID, "Screen stream", NotificationManager.IMPORTANCE_LOW))
        }
    }
        .setSmallIcon(R.drawable.ic_cast)
        .setContentTitle("Streaming the screen")
        .setContentText("Open the stream's address in a PC browser")
        .build()

    companion object {
        private const val CHANNEL_ID = "stream"
        private const val NOTIFICATION_ID = 1
        private const val JPEG_QUALITY = 80

        // Volatile because both the capture thread and the activities' main thread read these.
        @Volatile
        var server: StreamServer? = null
            // Only the service sets the server, while error stays writable from outside.
            private set

        /** Why the stream can't run, or null. */
        @Volatile
        var error: String? = null

        // True from a successful startServer until stopStream clears the server.
        fun isStreamRunning() = server != null
    }
}
