/*
 * Robolectric tests of the PC stream, with native graphics so bitmaps really encode and decode:
 * AppService's server serving the page, cropped and resized frames, PIN checks, exit and a busy
 * port, then ScreenStreamActivity, StreamSettingsActivity and their view bindings. Before each
 * test serverPort is set to 0, and after it the service is sent Exit so its server stops before
 * the next test. Requests go over loopback to the port the running server reports.
 */
package com.dalronex.screensharing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dalronex.screensharing.activities.ScreenStreamActivity
import com.dalronex.screensharing.activities.StreamSettingsActivity
import com.dalronex.screensharing.databinding.ActivityScreenStreamBinding
import com.dalronex.screensharing.databinding.ActivityStreamSettingsBinding
import com.dalronex.screensharing.databinding.DialogSettingsCropBinding
import com.dalronex.screensharing.databinding.DialogSettingsResizeBinding
import com.dalronex.screensharing.extensions.config
import com.dalronex.screensharing.helpers.AppService
import com.dalronex.screensharing.helpers.HttpServer
import com.dalronex.screensharing.helpers.IntentAction
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.DataInputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL

/** The screen stream to a PC's browser, its screen and its settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StreamTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Created lazily, so exit creates it even for a test that never touched it.
     */
    private val service by lazy { Robolectric.buildService(AppService::class.java).create().get() }
    /**
     * Read from AppService.server, so it is the port actually bound, not the 0 set in config.
     */
    private val port get() = AppService.server!!.port

    @Before
    fun freePort() {
        // Port 0 lets the system pick a free port for each test's server.
        app.config.serverPort = 0
    }

    @After
    fun exit() {
        service.onStartCommand(IntentAction.Exit.toAppServiceIntent(app), 0, 1)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun get(path: String) = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection

    /** Reads the first image/jpeg part of the MJPEG stream. */
    private fun firstStreamedImage(): Bitmap = Socket("127.0.0.1", port).use { socket ->
        socket.getOutputStream().write("GET /stream HTTP/1.0\r\n\r\n".toByteArray())
        // Raw HTTP/1.0 is used so the part headers can be read: the response headers, a blank
        // line, then the boundary, type and Content-Length of the first part.
        val input = DataInputStream(socket.getInputStream())
        @Suppress("DEPRECATION")
        fun headers() = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }.toList()
        assertTrue(headers().first().startsWith("HTTP/1.0 200"))
        val part = headers()
        assertEquals(listOf("--frame", "Content-Type: image/jpeg"), part.take(2))
        // Content-Length sizes the read of exactly one JPEG.
        val jpeg = ByteArray(part[2].substringAfter(": ").toInt()).also { input.readFully(it) }
        // The browser counts as a client while its stream is open.
        assertEquals(listOf("127.0.0.1"), AppService.server!!.clients)
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
    }

    @Test
    fun serverServesThePageAndTheFrameCroppedAndResized() {
        // The first two crop values cut the height and the last two the width: 200-30-40 = 130 and
        // 100-10-20 = 70, halved by the 50% resize to 65 x 35.
        app.config.crop = intArrayOf(10, 20, 30, 40)
        app.config.resizeFactor = 50
        assertTrue(service.startServer())
        assertTrue(AppService.isStreamRunning())
        // No PIN, so the page links the stream without a query.
        assertTrue(get("/").inputStream.bufferedReader().readText().contains("<img src=\"/stream\""))
        service.onFrame(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
        val image = firstStreamedImage()
        assertEquals((200 - 30 - 40) / 2, image.width)
        assertEquals((100 - 10 - 20) / 2, image.height)
        // JPEG is lossy, so red is checked within a tolerance.
        assertTrue(Color.red(image.getPixel(10, 10)) > 240 && Color.green(image.getPixel(10, 10)) < 15)
        // Waits past the traffic timer's first one-second tick, which moves the bytes sent into
        // traffic.
        Thread.sleep(1100)
        assertTrue(AppService.server!!.traffic.sum() > 0)
    }

    @Test
    fun pinGuardsThePageAndTheStream() {
        app.config.isPinEnabled = true
        app.config.pin = "1234"
        assertTrue(service.startServer())
        assertTrue(get("/").inputStream.bufferedReader().readText().contains("PIN"))
        // A wrong or missing PIN gets 401, and only the correct one opens the stream.
        assertEquals(401, get("/stream?pin=0000").responseCode)
        assertEquals(401, get("/stream").responseCode)
        assertTrue(get("/?pin=1234").inputStream.bufferedReader().readText().contains("/stream?pin=1234"))
        // The status comes from headers sent before any frame; the timeout bounds reads on a
        // stream that never ends.
        assertEquals(200, get("/stream?pin=1234").apply { readTimeout = 2000 }.responseCode)
    }

    @Test
    fun exitStopsARunningStream() {
        assertTrue(service.startServer())
        val stopped = port
        // A second service instance receives Exit and still stops the server held by AppService.
        Robolectric.buildService(AppService::class.java, IntentAction.Exit.toAppServiceIntent(app)).create().startCommand(0, 1)
        assertFalse(AppService.isStreamRunning())
        // The listening socket closes once its accept thread has woken up.
        assertTrue((1..20).any { Thread.sleep(100); runCatching { Socket("127.0.0.1", stopped).close() }.exceptionOrNull() is ConnectException })
    }

    @Test
    fun portInUseIsReported() {
        val taken = java.net.ServerSocket(0)
        app.config.serverPort = taken.localPort
        // The held port makes startServer fail; use closes it afterwards.
        taken.use { assertFalse(service.startServer()) }
        assertEquals("Port ${taken.localPort} is in use", AppService.error)
    }

    @Test
    fun streamScreenShowsAddressesAndPinTogglesSectionsAndReportsRefusal() {
        app.config.isPinEnabled = true
        app.config.pin = "4321"
        // Addresses end in :0 because the screen shows the configured port, one line per local
        // address.
        val screen = Robolectric.buildActivity(ScreenStreamActivity::class.java).setup().get()
        idle()
        val binding = ActivityScreenStreamBinding.bind(screen.findViewById(R.id.container))
        val shown = (0 until binding.llFragmentStreamAddresses.childCount).map { (binding.llFragmentStreamAddresses.getChildAt(it) as TextView).text.toString() }
        assertEquals(HttpServer.localAddresses().map { "http://$it:0" }, shown)
        assertEquals("PIN: 4321", binding.tvFragmentStreamPin.text.toString())
        assertEquals(View.GONE, binding.elFragmentStreamClients.visibility)
        // Clicking the clients row expands its section and turns the arrow to 180 degrees.
        binding.llFragmentStreamClients.performClick()
        assertEquals(View.VISIBLE, binding.elFragmentStreamClients.visibility)
        assertEquals(180f, binding.ivFragmentStreamClients.rotation)
        binding.streamButton.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        // A canceled capture request shows the refusal message.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals(View.VISIBLE, binding.tvFragmentStreamError.visibility)
        assertEquals("Screen capture permission was refused", binding.tvFragmentStreamError.text.toString())
    }

    private fun clickText(activity: Activity, text: String) {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // Takes the first match whatever its visibility, so a prefix like Crop: is enough.
        found.first().performClick()
        idle()
    }

    @Test
    fun resizeAndCropDialogsRefuseWhatLeavesNoImage() {
        val settings = Robolectric.buildActivity(StreamSettingsActivity::class.java).setup().get()
        idle()
        val metrics = settings.resources.displayMetrics
        clickText(settings, "Resize: 100%")
        val resize = DialogSettingsResizeBinding.bind((ShadowDialog.getLatestDialog() as AlertDialog).findViewById<LinearLayout>(R.id.tiDialogSettingsResize)!!.parent as View)
        // 5 is under the minimum of 10, so the dialog stays open with an error.
        resize.tietDialogSettingsResize.setText("5")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("Enter a value from 10 to 100", resize.tiDialogSettingsResize.error.toString())
        resize.tietDialogSettingsResize.setText("50")
        // The preview halves each display dimension: 1080 x 1920 would show 540 x 960.
        assertEquals("${metrics.widthPixels / 2} x ${metrics.heightPixels / 2}", resize.tvDialogSettingsResizeResult.text.toString())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(50, settings.config.resizeFactor)

        clickText(settings, "Crop: ")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val crop = DialogSettingsCropBinding.bind(dialog.findViewById<View>(R.id.guidelineDialogSettingsCrop)!!.parent as View)
        // Top and bottom of half the height each leave no rows, so the crop is refused and stays
        // all zero; bottom 1 leaves rows and is saved.
        crop.tietDialogSettingsCropTop.setText("${metrics.heightPixels / 2}")
        crop.tietDialogSettingsCropBottom.setText("${metrics.heightPixels / 2}")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(View.VISIBLE, crop.tvDialogSettingsCropErrorMessage.visibility)
        assertArrayEquals(intArrayOf(0, 0, 0, 0), settings.config.crop)
        crop.tietDialogSettingsCropBottom.setText("1")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertArrayEquals(intArrayOf(metrics.heightPixels / 2, 1, 0, 0), settings.config.crop)
    }

    @Test
    fun turningThePinOnMakesAFourDigitPin() {
        val settings = Robolectric.buildActivity(StreamSettingsActivity::class.java).setup().get()
        // The PIN switch is on the second tab.
        settings.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tlFragmentSettings).getTabAt(1)!!.select()
        idle()
        clickText(settings, "Ask for a PIN")
        assertTrue(settings.config.isPinEnabled)
        assertTrue(settings.config.pin.matches(Regex("\\d{4}")))
    }

    @Test
    fun eachBindingBindsItsLayoutAndNamesAMissingView() {
        val inflater = LayoutInflater.from(android.view.ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light))
        ActivityScreenStreamBinding.bind(inflater.inflate(R.layout.activity_screen_stream, null))
        ActivityStreamSettingsBinding.bind(inflater.inflate(R.layout.activity_stream_settings, null))
        DialogSettingsResizeBinding.bind(inflater.inflate(R.layout.dialog_settings_resize, null))
        DialogSettingsCropBinding.bind(inflater.inflate(R.layout.dialog_settings_crop, null))
        // A view tree without the layout's views fails, naming the missing id.
        val missing = runCatching { ActivityStreamSettingsBinding.bind(LinearLayout(app)) }.exceptionOrNull()
        assertEquals("Missing required view with ID: streamSettings", missing!!.message)
    }
}
