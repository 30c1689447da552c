/*
 * Lets the user open the device's screen-casting settings from a button, asking for Wi-Fi to be
 * turned on first if it is off, and shows an adaptive banner ad. onCreate wires the button,
 * creates the AdView and waits for the ad container's first global layout before loadBanner runs,
 * because getAdSize reads the container's measured width. onPause and onResume pass the lifecycle
 * on to the AdView.
 */
package com.dalronex.screensharing.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast

import com.dalronex.screensharing.R

import kotlinx.android.synthetic.main.activity_cast_screen.*

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class ScreenMirrorActivity : SimpleActivity() {
  private val ACTION_WIFI_DISPLAY_SETTINGS = "android.settings.WIFI_DISPLAY_SETTINGS"

  private lateinit var mWifiManager: WifiManager

  /**
   * Tries three intent actions in order and moves to the next only when starting the previous one
   * throws. If all three fail, a toast reports that the device is not supported.
   */
  private fun enablingWiFiDisplay() {
    try {
      startActivity(Intent("android.settings.CAST_SETTINGS"))
    }
    catch (e: ActivityNotFoundException) {
      e.printStackTrace()
      try {
        startActivity(Intent(ACTION_WIFI_DISPLAY_SETTINGS))
      }
      catch (ex: Exception) {
        try {
          startActivity(Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"))
        }
        catch (endEx: Exception) {
          Toast.makeText(applicationContext, "Device not supported", Toast.LENGTH_LONG).show()
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_cast_screen)

    mWifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    cast_button.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        if (mWifiManager.isWifiEnabled) {
          enablingWiFiDisplay()
        } else {
          // In both branches the settings screen opens straight after this call, without waiting
          // for Wi-Fi to come up.
          mWifiManager.setWifiEnabled(true)
          enablingWiFiDisplay()
        }
      }
    })

    // onPause and onResume rely on this assignment, since adView is lateinit.
    adView = AdView(this)
    ad_view_container.addView(adView)

    // Since we're loading the banner based on the adContainerView size, we need to wait until this
    // view is laid out before we can get the width.
    ad_view_container.viewTreeObserver.addOnGlobalLayoutListener(
      object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          if (!initialLayoutComplete) {
            initialLayoutComplete = true
            loadBanner()
          }
        }
      })
  }


  private fun loadBanner() {
    adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"
    adView.adSize = getAdSize()

    // Create an ad request.
    val adRequest = AdRequest.Builder().build()

    // Start loading the ad.
    adView.loadAd(adRequest)
  }

  private fun getAdSize(): AdSize {
    // Determine the screen width to use for the ad width.
    val display = windowManager.defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)

    val density = outMetrics.density

    // A width of zero means the container has not been measured yet, so the full screen width is
    // used instead.
    var adWidthPixels = ad_view_container.width.toFloat()
    if (adWidthPixels == 0f) {
      adWidthPixels = outMetrics.widthPixels.toFloat()
    }

    // Converts pixels to dp. For example, 1080 px at density 2.625 gives 411.
    val adWidth = (adWidthPixels / density).toInt()

    // Get adaptive ad size and return for setting on the ad view.
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
  }

  /**
   * The layout listener stays registered and fires on every layout pass, so this flag limits
   * loadBanner to a single call.
   */
  private var initialLayoutComplete = false
  private lateinit var adView: AdView

  override fun onPause() {
    adView.pause()
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    adView.resume()
  }

}
