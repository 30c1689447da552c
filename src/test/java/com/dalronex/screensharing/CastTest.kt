/*
 * Robolectric tests of casting to a TV: MainActivity lists a video from a content provider
 * registered under the media authority and, on a click, sends a URL whose bytes the test reads
 * back; WebActivity loads a page, handles back, a missing URL and the cast icon, and extracts
 * YouTube formats from a local HTTP server. Each test that casts sets App.device to a connected
 * device, and tearDown clears it so the next test starts without one.
 */
package com.dalronex.screensharing

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.commit451.youtubeextractor.PlayerConfig
import com.commit451.youtubeextractor.PlayerResponse
import com.commit451.youtubeextractor.YouTubeExtractor
import com.connectsdk.device.ConnectableDevice
import com.dalronex.screensharing.activities.MainActivity
import com.dalronex.screensharing.activities.WebActivity
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.net.InetSocketAddress
import java.net.URL

/** Casting to a TV: the phone's media, and YouTube videos found on the web page. */
@RunWith(RobolectricTestRunner::class)
class CastTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Connected before any screen is built, so screens see it already connected once it is
     * assigned to App.device.
     */
    private val tv = ConnectableDevice("tv.local", "Living room TV").apply { connect() }

    @After
    fun tearDown() {
        // App.device is reached through the class, not an instance, so without this a device would
        // carry over to later tests.
        App.device = null
    }

    /** The phone's media store, holding one video. */
    class OneVideo : ContentProvider() {
        override fun onCreate() = true
        /**
         * Only URIs whose path contains video get a row: id 7, name and MIME type, filling the
         * requested columns in order; other queries return an empty cursor with those columns.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(projection).apply { if ("video" in uri.path!!) addRow(arrayOf(7L, "holiday.mp4", "video/mp4")) }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun mediaScreenCastsAVideoThatTheTvCanFetch() {
        // Registering under media, the MediaStore authority, makes the screen's media queries
        // reach OneVideo.
        Robolectric.setupContentProvider(OneVideo::class.java, "media")
        val bytes = byteArrayOf(0, 1, 2, 3, 42)
        // The id 7 matches the provider's row, so opening that video's content URI yields these
        // five bytes.
        shadowOf(app.contentResolver).registerInputStream(
            Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "7"), ByteArrayInputStream(bytes))
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        App.device = tv
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The list is the first child of the activity's content view.
        val list = screen.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        assertEquals("holiday.mp4", list.adapter.getItem(0).toString())
        shadowOf(list).performItemClick(0)
        // single fails unless exactly one media item was sent to the TV.
        val sent = tv.playedMedia.single()
        assertEquals("video/mp4", sent.mimeType)
        val url = Uri.parse(sent.url)
        // The address is the phone's own; the test reaches the same server through loopback.
        assertArrayEquals(bytes, URL("http://127.0.0.1:${url.port}${url.path}").readBytes())
    }

    @Test
    fun webPageWithoutUrlShowsTheErrorAndCloses() {
        val web = Robolectric.buildActivity(WebActivity::class.java).create().get()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"))
        assertTrue(web.isFinishing)
    }

    @Test
    fun youTubeVideoOnThePageIsExtractedAndThePickedResolutionPlaysOnTheTv() {
        // Only the 720p format has a URL; 1080p lacks one and the adaptive format is audio, so the
        // dialog below must list a single choice.
        val response = """{"streamingData":{"formats":[{"url":"https://media.invalid/720.mp4","mimeType":"video/mp4","qualityLabel":"720p"},""" +
            """{"mimeType":"video/mp4","qualityLabel":"1080p"}],"adaptiveFormats":[{"url":"https://media.invalid/a.m4a","mimeType":"audio/mp4"}]}}"""
        // player_response holds the response as a JSON string, so Moshi's String adapter quotes
        // and escapes it before it is embedded.
        val config = """{"args":{"title":"Clip","player_response":${Moshi.Builder().build().adapter(String::class.java).toJson(response)}}}"""
        val page = "<script>var ytplayer = ytplayer || {};ytplayer.config = $config;ytplayer.load();</script>".toByteArray()
        // Port 0 lets the system choose a free port, read back from youtube.address; the handler
        // also checks the requested video id.
        val youtube = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/watch") { exchange ->
                assertEquals("v=abc123", exchange.requestURI.query)
                exchange.sendResponseHeaders(200, page.size.toLong())
                exchange.responseBody.use { it.write(page) }
            }
            start()
        }
        try {
            App.device = tv
            val page = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("URL", "https://m.youtube.com")).setup()
            val web = page.get()
            // Points the extractor at the local server instead of the real site.
            web.extractor = YouTubeExtractor.Builder().baseUrl("http://127.0.0.1:${youtube.address.port}/").build()
            web.fetchYoutubeVideoID("https://m.youtube.com/watch?v=abc123")
            var dialog: AlertDialog? = null
            // The result arrives asynchronously, so the main looper is idled and the dialog polled
            // up to 100 times, 50 ms apart, about 5 seconds in all.
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                dialog = ShadowDialog.getLatestDialog() as AlertDialog?
                if (dialog != null) break
                Thread.sleep(50)
            }
            assertEquals(1, dialog!!.listView.adapter.count)
            shadowOf(dialog.listView).performItemClick(0)
            assertEquals("https://media.invalid/720.mp4", tv.playedMedia.single().url)
            // An extraction still under way when the page closes shows nothing afterwards.
            RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
            web.fetchYoutubeVideoID("https://m.youtube.com/watch?v=abc123&t=1")
            page.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            // The same dialog as before means the second extraction showed nothing after destroy.
            assertSame(dialog, ShadowDialog.getLatestDialog())
        } finally {
            RxJavaPlugins.reset()
            // A delay of 0 stops the server without waiting for open exchanges.
            youtube.stop(0)
        }
    }

    @Test
    fun generatedAdaptersSkipUnknownNamesAndKeepDefaults() {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val adapter = moshi.adapter(PlayerConfig::class.java)
        // The adapter must be the generated one even though the reflective Kotlin factory is
        // registered.
        assertTrue(adapter.toString().startsWith("GeneratedJsonAdapter(PlayerConfig)"))
        // sts, extra and css are unknown names and are skipped, nested array and object included,
        // while the known fields are read.
        val config = adapter.fromJson("""{"sts":1,"args":{"title":"Clip","extra":[1,{"a":2}]},"assets":{"css":"x","js":"/p.js"}}""")!!
        assertEquals("Clip", config.args!!.title)
        assertNull(config.args!!.author)
        assertNull(config.args!!.playerResponse)
        assertEquals("/p.js", config.assets!!.js)
        assertNull(adapter.fromJson("{}")!!.args)
        val responses = moshi.adapter(PlayerResponse::class.java)
        assertNull(responses.fromJson("""{"videoDetails":{}}""")!!.streamingData)
        // serializeNulls writes null properties too, exposing every name each class serializes:
        // playerResponse appears as player_response, and assets holds only js.
        assertEquals("""{"streamingData":null}""", responses.serializeNulls().toJson(PlayerResponse()))
        assertEquals("""{"args":{"title":"Clip","author":null,"player_response":null},"assets":{"js":"/p.js"}}""",
            adapter.serializeNulls().toJson(config))
    }

    @Test
    fun mediaScreenMenuOpensYouTubesMobileSite() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // clickMenuItem takes a menu item id, here 1.
        shadowOf(screen).clickMenuItem(1)
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(WebActivity::class.java.name, opened.component!!.className)
        assertEquals("https://m.youtube.com", opened.getStringExtra("URL"))
    }

    @Test
    fun webPageLoadsWalksBackAndItsCastIconFollowsTheTv() {
        val web = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("URL", "https://m.youtube.com")).setup().get()
        val page = shadowOf(web.findViewById<android.webkit.WebView>(R.id.webView))
        assertEquals("https://m.youtube.com", page.lastLoadedUrl)
        // With history reported, back goes back one page and is consumed instead of closing the
        // screen.
        page.setCanGoBack(true)
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, null))
        assertEquals(1, page.goBackInvocations)
        val menu = androidx.appcompat.view.menu.MenuBuilder(web).also { web.onCreateOptionsMenu(it) }
        web.onPrepareOptionsMenu(menu)
        // No device yet: the icon is ic_cast and clicking it shows a no-devices dialog; once
        // App.device is set, preparing the menu again shows ic_cast_connected.
        assertEquals(R.drawable.ic_cast, shadowOf(menu.findItem(R.id.menu_webcast).icon).createdFromResId)
        shadowOf(web).clickMenuItem(R.id.menu_webcast)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("No devices found", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        App.device = tv
        web.onPrepareOptionsMenu(menu)
        assertEquals(R.drawable.ic_cast_connected, shadowOf(menu.findItem(R.id.menu_webcast).icon).createdFromResId)
    }
}
