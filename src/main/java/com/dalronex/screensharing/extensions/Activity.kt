/*
 * Activity extensions for full-screen mode, for opening the app's screens and the Wi-Fi settings,
 * and for sharing or rating the app. Both sharing and rating point at the app's store page, whose
 * address is built from the package name.
 */
package com.dalronex.screensharing.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dalronex.screensharing.activities.MainActivity
import com.dalronex.screensharing.activities.ScreenMirrorActivity
import com.dalronex.screensharing.activities.ScreenStreamActivity

fun Activity.hideSystemUI(hideActionBar: Boolean) {
    // Immersive sticky keeps the bars hidden after a swipe shows them briefly, and layout stable
    // keeps the content from resizing as they come and go.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    // The action bar is hidden only when this is an AppCompatActivity that has a support action
    // bar; otherwise nothing more happens.
    if (hideActionBar) {
        (this as? AppCompatActivity)?.supportActionBar?.hide()
    }
}

fun Activity.launchScreenMirror() = startActivity(Intent(this, ScreenMirrorActivity::class.java))

fun Activity.launchScreenStream() = startActivity(Intent(this, ScreenStreamActivity::class.java))

fun Activity.launchMainActivity() = startActivity(Intent(this, MainActivity::class.java))

fun Activity.launchWifi() = startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))

private val Activity.storeLink get() = "https://play.google.com/store/apps/details?id=$packageName"

fun Activity.shareApp() {
    // The chooser lets the user pick the sharing app each time, and the shared text is the store
    // page address.
    val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storeLink)
    startActivity(Intent.createChooser(share, "Share via"))
}

fun Activity.showRateUsDialog() {
    AlertDialog.Builder(this)
        .setTitle("Rate us")
        .setMessage("Enjoying the app? Please rate it in the store.")
        .setPositiveButton("Rate") { _, _ -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink))) }
        .setNegativeButton("Later", null)
        .show()
}
