/*
 * Hosts the home screen: it starts device discovery, swaps the Wi-Fi button icon as Wi-Fi comes
 * and goes, and routes button taps to the mirroring, streaming, file and device screens. The three
 * launch buttons first check the shared interstitial ad. If it is loaded, they show it and set a
 * listener that launches the screen once the ad closes. If not, they launch the screen at once.
 * Both interstitials are rebuilt in every onResume, which the lifecycle runs before any tap
 * reaches the listeners. A back press may show a second interstitial and then an exit
 * confirmation.
 */
package com.dalronex.screensharing.activities

import android.app.PendingIntent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.ImageButton
import com.connectsdk.discovery.DiscoveryManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.dalronex.screensharing.App
import com.dalronex.screensharing.R
import com.dalronex.screensharing.dialogs.AvailableDevicesDialog
import com.dalronex.screensharing.extensions.launchMainActivity
import com.dalronex.screensharing.extensions.launchScreenMirror
import com.dalronex.screensharing.extensions.launchScreenStream
import com.dalronex.screensharing.extensions.launchWifi
import com.dalronex.screensharing.extensions.shareApp
import com.dalronex.screensharing.extensions.showRateUsDialog
import com.dalronex.screensharing.helpers.AppService
import com.dalronex.screensharing.helpers.IntentAction
import com.simplemobiletools.commons.dialogs.ConfirmationDialog
import com.simplemobiletools.commons.extensions.appLaunched
import kotlinx.android.synthetic.main.activity_home.*
import timber.log.Timber

class HomeActivity : SimpleActivity() {

    /**
     * The global layout listener fires on every layout pass, so this flag makes sure the banner is
     * loaded only once.
     */
    private var initialLayoutComplete = false
    private lateinit var connectivityManager: ConnectivityManager

    private lateinit var adView: AdView
    /**
     * Shared by the TV, PC and file buttons. It is replaced with a new, unloaded instance on each
     * resume.
     */
    private lateinit var mInterstitialAd: InterstitialAd
    /**
     * Used only on back press. It is recreated on each resume, like the interstitial shared by the
     * launch buttons.
     */
    private lateinit var mInterstitialBackAd: InterstitialAd

    // Switches the Wi-Fi button icon depending on Wi-Fi availability. The system calls back on a
    // thread of its own, so the icon is changed on the main thread.
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            runOnUiThread { findViewById<ImageButton>(R.id.wifi_button)
                    .setImageResource(R.drawable.ic_baseline_wifi_24) }
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
        }

        override fun onLost(network: Network) {
            runOnUiThread { findViewById<ImageButton>(R.id.wifi_button)
                    .setImageResource(R.drawable.ic_baseline_wifi_off_24) }
        }

        override fun onUnavailable() {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        appLaunched("com.dalronex.screensharing")
        supportActionBar?.hide()

        // The device types and pairing level are set on the process-wide singleton before start(),
        // so the scan uses them. The devices dialog reads from this scan.
        DiscoveryManager.getInstance().registerDefaultDeviceTypes()
        DiscoveryManager.getInstance().setPairingLevel(DiscoveryManager.PairingLevel.ON)
        DiscoveryManager.getInstance().start()

        connectivityManager = applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // The request matches only Wi-Fi transport, so the callback reports Wi-Fi networks and not
        // cellular ones.
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

        findViewById<ImageButton>(R.id.tv_button).setOnClickListener {
            // When the ad is showing, the listener set by showTvCastAds launches mirroring once
            // the ad is dismissed. Without a loaded ad, mirroring starts immediately.
            if(mInterstitialAd.isLoaded){
                mInterstitialAd.show()
                showTvCastAds()
            }else{
                launchScreenMirror()
            }
        }

        findViewById<ImageButton>(R.id.pc_button).setOnClickListener {
            if(mInterstitialAd.isLoaded){
                mInterstitialAd.show()
                // Passing true sends the user to screen streaming after the ad closes. Passing
                // false, as the file button does, opens the main activity instead.
                showAds(true)
            }else{
                launchScreenStream()
            }
        }

        findViewById<ImageButton>(R.id.file_button).setOnClickListener {
            if(mInterstitialAd.isLoaded){
                mInterstitialAd.show()
                showAds(false)
            }else{
                launchMainActivity()
            }
        }

        findViewById<ImageButton>(R.id.media_button).setOnClickListener {
            showListOfDevices()
        }

        findViewById<ImageButton>(R.id.rate_button).setOnClickListener {
            showRateUsDialog()
        }

        findViewById<ImageButton>(R.id.share_button).setOnClickListener {
            shareApp()
        }

        findViewById<ImageButton>(R.id.wifi_button).setOnClickListener {
            launchWifi()
        }

        // The AdView is attached now, but its unit and size are set later in loadBanner, because
        // the adaptive size needs the container's measured width.
        adView = AdView(this)
        ad_view_container.addView(adView)

        // Load the banner once, after the container has been laid out and its width is known
        ad_view_container.viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                loadBanner()
            }
        }
    }

    override fun onDestroy() {
        adView.destroy()
        super.onDestroy()
        // ConnectivityManager throws if the callback is not currently registered, so that failure
        // is logged rather than crashing teardown.
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            Timber.e("NetworkCallback for Wi-fi was not registered or already unregistered")
        }
    }

    override fun onPause() {
        adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
        // New instances are built on every resume, so after an ad has been shown and closed, a
        // fresh one starts loading when the user returns.
        mInterstitialAd = loadAds()
        mInterstitialBackAd = loadBackAds()
    }

    /**
     * loadAd runs asynchronously, so the returned ad reports isLoaded false until loading
     * finishes. A tap made before then skips the ad.
     */
    fun loadAds(): InterstitialAd {
        val m = InterstitialAd(this)
        m.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID")

        val adRequest = AdRequest.Builder()
            .build()
        m.loadAd(adRequest)
        return m
    }

    fun loadBackAds(): InterstitialAd {
        val m = InterstitialAd(this)
        m.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID")

        val adRequest = AdRequest.Builder()
            .build()
        m.loadAd(adRequest)
        return m
    }

    /**
     * Runs once, from the layout listener, after the container has a width for adSize to read.
     */
    private fun loadBanner(){
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID")
        adView.setAdSize(adSize)

        val adRequest = AdRequest.Builder()
            .build()
        adView.loadAd(adRequest)
    }

    /**
     * The result is the container width in dp. For example, a 1080 px container at density 2.75
     * gives 392 dp. Before layout the width is 0, so the full screen width is used instead.
     */
    private val adSize: AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            var adWidthPixels = ad_view_container.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    /**
     * Replaces any earlier listener on the shared interstitial, so only the destination of the
     * latest tap is launched on close.
     */
    private fun showAds(isCastToPC: Boolean){
        mInterstitialAd.setAdListener(object: AdListener(){
            override fun onAdClosed() {
                if(isCastToPC){
                    this@HomeActivity.launchScreenStream()
                }else{
                    this@HomeActivity.launchMainActivity()
                }
            }
        })
    }

    private fun showTvCastAds(){
        mInterstitialAd.setAdListener(object: AdListener(){
            override fun onAdClosed() {
                this@HomeActivity.launchScreenMirror()
            }
        })
    }

    /**
     * The chosen device is stored in the shared App.device, and the options menu is rebuilt. The
     * main activity opens only if that device reports it is connected.
     */
    private fun showListOfDevices(){
        AvailableDevicesDialog(this) {
            App.device = it
            invalidateOptionsMenu()
            if (it.isConnected()) {
                launchMainActivity()
            }
        }
    }

    private fun showBackAds(){
        // While a stream is running, the activity closes without an ad or a confirmation, leaving
        // the service alone.
        if(AppService.isStreamRunning()){
            finish()
        }else{
            if(mInterstitialBackAd.isLoaded){
                mInterstitialBackAd.show()
                mInterstitialBackAd.setAdListener(object: AdListener(){
                    override fun onAdClosed() {

                        // The callback runs only on confirmation. It sends the Exit action to
                        // AppService through a PendingIntent with request code 3, then closes the
                        // activity. Declining keeps the user here.
                        ConfirmationDialog(this@HomeActivity, "Are you sure that you want to exit?", 0, R.string.yes, R.string.no) {
                            PendingIntent.getService(applicationContext, 3, IntentAction.Exit.toAppServiceIntent(applicationContext), PendingIntent.FLAG_UPDATE_CURRENT).send()
                            finish()
                        }
                    }
                })
            }else{
                finish()
            }
        }
    }

    /**
     * super is never called, so the activity closes only through the finish() calls in
     * showBackAds.
     */
    override fun onBackPressed() {
        showBackAds()
    }
}
