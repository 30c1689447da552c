/*
 * Shows the web page named by the "URL" intent extra in a WebView and checks each resource the
 * page loads for a YouTube video id. For a new id it extracts the streams on a computation thread,
 * lists the video formats in a dialog on the main thread, and casts the chosen stream URL to the
 * device kept in App.device. The activity shares a few pieces of state across these steps.
 * currentUrl suppresses back-to-back repeats of a resource, the single builder is reused by every
 * format dialog, and the extraction subscriptions live in one CompositeDisposable that is cleared
 * in onDestroy.
 */
package com.dalronex.screensharing.activities

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.commit451.youtubeextractor.Stream
import com.commit451.youtubeextractor.YouTubeExtraction
import com.commit451.youtubeextractor.YouTubeExtractor
import com.connectsdk.core.MediaInfo
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import com.dalronex.screensharing.App
import com.dalronex.screensharing.R
import com.dalronex.screensharing.dialogs.AvailableDevicesDialog
import com.dalronex.screensharing.extensions.config
import com.simplemobiletools.commons.extensions.showErrorToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.activity_web.*
import timber.log.Timber

class WebActivity : SimpleActivity() {

    var webUrl = ""
    /**
     * Last resource URL passed to fetchYoutubeVideoID; it starts as "" so the first real resource
     * URL always differs from it.
     */
    var currentUrl: String? = ""
    /**
     * Shared by every format dialog; each call to showResolutionDialog sets its adapter and title
     * again before showing it.
     */
    lateinit var builder: AlertDialog.Builder
    lateinit var extractor: YouTubeExtractor
    private val extractions = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        try {
            // A missing extra makes the !! throw, which the catch turns into an error toast and an
            // early finish before anything is loaded.
            webUrl = intent.getStringExtra("URL")!!
        } catch (e: Exception){
            showErrorToast(e)
            finish()
            return
        }

        webView.loadUrl(webUrl)
        initWebView()

        extractor = YouTubeExtractor.Builder().build()
        builder = AlertDialog.Builder(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(){
        // JavaScript and DOM storage are switched on so that script-driven pages can load their
        // players and media.
        webView.getSettings().setJavaScriptEnabled(true)
        webView.getSettings().setLoadWithOverviewMode(true)
        webView.getSettings().setUseWideViewPort(true)
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object: WebViewClient(){
            // Cancelling aborts the load of any page or resource whose certificate fails, so the
            // load stops instead of continuing past the error.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
            }

            override fun onLoadResource(view: WebView, url: String?) {
                // This fires for every sub-resource, including scripts, images and frames, and not
                // only for the top page, so embedded players are caught too.
                fetchYoutubeVideoID(url)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_webcast, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The icon tracks the connection state; invalidateOptionsMenu calls elsewhere make this
        // run again after a device is picked or used.
        if(config.isDeviceConnected()){
            menu?.findItem(R.id.menu_webcast)?.setIcon(R.drawable.ic_cast_connected)
        }else{
            menu?.findItem(R.id.menu_webcast)?.setIcon(R.drawable.ic_cast)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_webcast -> showDevicesDialog()
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * The callback stores the picked device globally and refreshes the menu so the cast icon
     * updates.
     */
    fun showDevicesDialog(){
        AvailableDevicesDialog(this,
                callback = {device ->
                    App.device = device
                    invalidateOptionsMenu()
                })
    }

    fun fetchYoutubeVideoID(currentUrl: String?) {
        // Skip a resource that was already handled last time
        if (currentUrl.equals(this.currentUrl))
            return
        // The URL is recorded before extraction starts, so the same resource arriving again right
        // away does not start a second extraction.
        this.currentUrl = currentUrl

        val videoId = extractYoutubeVideoId(currentUrl)
        if (videoId != null) {
            Timber.d("Jordan VideoID: %s", videoId)
            // Each new id starts its own extraction. Results arrive on the main thread, so the
            // dialog can be built there; those still under way are dropped when the page closes.
            extractions.add(extractor.extract(videoId)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { extraction -> bindVideoResult(extraction) },
                            { error -> onError(error) }
                    ))
        }
    }

    fun extractYoutubeVideoId(ytUrl: String?): String?{
        // Matches the id after "watch?v=", "/videos/" or "embed/"
        val pattern = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
        val compiledPattern = Pattern.compile(pattern)
        val matcher = compiledPattern.matcher(ytUrl)
        return if (matcher.find())
            matcher.group()
        else null
    }

    private fun onError(error: Throwable?) {
        error?.printStackTrace()
        Toast.makeText(this, "It failed to extract. So sad", Toast.LENGTH_SHORT).show()

    }

    /**
     * Only video streams are kept, keyed by format, so a later stream with the same format
     * replaces an earlier one; a null extraction leaves the map empty.
     */
    private fun bindVideoResult(extraction: YouTubeExtraction?) {
        val urls = HashMap<String, String>()

        extraction?.let { y ->
            y.streams().filterIsInstance<Stream.VideoStream>().forEach { videoStream ->
                urls.put(videoStream.format(), videoStream.url())
                Timber.d("OnSuccess:  ${videoStream.format()} ${videoStream.url()}")
            }
        }
        showResolutionDialog(urls)
    }

    /**
     * Only the format keys are shown as list items; a click looks up the clicked label in
     * videoUrls to get the URL to cast.
     */
    fun showResolutionDialog(videoUrls: HashMap<String, String>) {
        val resolutions = ArrayList<String>()
        val urls = ArrayList<String>()

        videoUrls.keys.forEach { resolution ->
            resolutions.add(resolution)
        }
        videoUrls.values.forEach { url ->
            urls.add(url)
        }

        val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.simple_selectable_list_item)
        arrayAdapter.addAll(resolutions)

        builder.setAdapter(arrayAdapter) { dialog, which ->
            val strName: String = arrayAdapter.getItem(which).toString()
            val url = "${videoUrls[strName]}"
            castVideo(url)
        }
        builder.setTitle("Available Resolutions")
        builder.create()
        builder.show()
    }

    fun castVideo(url: String) {
        Timber.d("Url: $url")

        // The MIME type is fixed at video/mp4 whatever format was chosen.
        val mediaInfo = MediaInfo.Builder(url, "video/mp4").build()

        val launchListener = object : MediaPlayer.LaunchListener{
            override fun onSuccess(mediaLaunchObject: MediaPlayer.MediaLaunchObject?) {

            }

            override fun onError(error: ServiceCommandError?) {
                Timber.d(error)
            }
        }

        // With no device, the picker opens; with a device that is disconnected or lacks
        // MediaPlayer, nothing is played.
        if(App.device!=null){
            if(App.device!!.isConnected && App.device!!.getCapability(MediaPlayer::class.java)!=null){
                invalidateOptionsMenu()
                App.device!!.getCapability(MediaPlayer::class.java).playMedia(mediaInfo, true, launchListener)
            }
        }else{
            showDevicesDialog()
        }
    }

    override fun onDestroy() {
        // Clearing disposes extractions still running, so their result or error callbacks never
        // reach a destroyed activity.
        extractions.clear()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first walks the WebView history; only when there is no earlier page does the key
        // fall through and close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
