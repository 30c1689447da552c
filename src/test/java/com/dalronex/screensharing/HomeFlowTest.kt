/*
 * Robolectric tests of the intro reached through the launch intent, the home screen's buttons,
 * ads, wifi icon and back handling, and the screen-mirror cast button. Helpers read every view's
 * text, click the single visible view with a given text and report which activity was started
 * next; clicks through the helper idle the main looper so posted work runs.
 * InterstitialAd.fillRequests decides whether an interstitial loads, and tearDown resets it,
 * App.device and the discovered devices so no test inherits another's state.
 */
package com.dalronex.screensharing

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.dalronex.screensharing.activities.HomeActivity
import com.dalronex.screensharing.activities.MainActivity
import com.dalronex.screensharing.activities.ScreenMirrorActivity
import com.dalronex.screensharing.activities.ScreenStreamActivity
import com.dalronex.screensharing.helpers.AppService
import com.dalronex.screensharing.helpers.IntentAction
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The intro, the home screen and the screen-mirror screen, started as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class HomeFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        InterstitialAd.fillRequests(false)
        App.device = null
        DiscoveryManager.getInstance().allDevices.clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects the text of every TextView under view, depth first, whether visible or not.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * findViewsWithText matches text containing the given string, ignoring case; single throws
     * unless exactly one match is visible, so hidden duplicates are skipped but two visible ones
     * fail the test.
     */
    private fun clickText(activity: Activity, text: String) {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.single { it.visibility == View.VISIBLE }.performClick()
        idle()
    }

    /**
     * Null when nothing was started or the started intent names no component.
     */
    private fun nextStarted(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    private fun launchIntro(): Activity {
        // Builds whatever activity the package's launch intent names, so the intro is reached as
        // the launcher reaches it.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, launch).setup().get().also { idle() }
    }

    @Test
    fun launcherShowsFirstSlideAndSkipOpensHome() {
        val intro = launchIntro()
        // The first slide is showing and the intro hides the support action bar.
        assertTrue("MIRRORING TO TV" in texts(intro.window.decorView))
        assertFalse((intro as AppCompatActivity).supportActionBar!!.isShowing)
        clickText(intro, "Skip")
        assertEquals(HomeActivity::class.java.name, nextStarted(intro))
        assertTrue(intro.isFinishing)
    }

    @Test
    fun doneOnLastSlideOpensHome() {
        val intro = launchIntro()
        // Each Next advances one slide; after the third, Done is clicked.
        for (title in listOf("MEDIA CAST", "MODERN GALLERY", "MIRRORING TO PC")) {
            clickText(intro, "Next")
            assertTrue(title in texts(intro.window.decorView))
        }
        clickText(intro, "Done")
        assertEquals(HomeActivity::class.java.name, nextStarted(intro))
    }

    @Test
    fun buttonsOpenTheirScreensAtOnceWithoutAnAd() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // The banner is added to the container and has already made an ad request.
        val banner = home.findViewById<ViewGroup>(R.id.ad_view_container).getChildAt(0) as AdView
        assertNotNull(banner.request)
        // With no interstitial filled, each button starts its screen on the click itself.
        mapOf(R.id.tv_button to ScreenMirrorActivity::class.java, R.id.pc_button to ScreenStreamActivity::class.java,
            R.id.file_button to MainActivity::class.java).forEach { (button, screen) ->
            home.findViewById<View>(button).performClick()
            assertEquals(screen.name, nextStarted(home))
        }
    }

    @Test
    fun rateShareAndWifiButtonsOpenTheStoreTheChooserAndWifiSettings() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val store = "https://play.google.com/store/apps/details?id=${app.packageName}"
        home.findViewById<View>(R.id.rate_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(store, shadowOf(home).nextStartedActivity.dataString)
        home.findViewById<View>(R.id.share_button).performClick()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(store, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        home.findViewById<View>(R.id.wifi_button).performClick()
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(home).nextStartedActivity.action)
    }

    @Test
    fun loadedInterstitialShowsAndTheScreenOpensWhenItCloses() {
        // With an interstitial filled, the click starts nothing yet; the mirror screen starts only
        // after the looper idles.
        InterstitialAd.fillRequests(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.tv_button).performClick()
        assertNull(nextStarted(home))
        idle()
        assertEquals(ScreenMirrorActivity::class.java.name, nextStarted(home))
    }

    @Test
    fun mediaButtonPicksATvAndOpensTheMediaScreen() {
        val tv = ConnectableDevice("tv.local", "Living room TV")
        // tearDown clears discovered devices, so this TV is the only entry and item 0 of the
        // picker.
        DiscoveryManager.getInstance().addDevice(tv)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.media_button).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(dialog.listView).performItemClick(0)
        // Picking it sets App.device, connects it and opens the media screen.
        assertEquals(tv, App.device)
        assertTrue(tv.isConnected)
        assertEquals(MainActivity::class.java.name, nextStarted(home))
    }

    @Test
    fun wifiIconFollowsTheNetwork() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val button = home.findViewById<ImageButton>(R.id.wifi_button)
        val callback = shadowOf(manager).networkCallbacks.single()
        // The system calls back on a thread of its own; the icon changes on the main thread.
        thread { callback.onLost(manager.activeNetwork!!) }.join()
        // Before idling the icon is unchanged, since the change is posted to the main thread.
        assertEquals(R.drawable.ic_baseline_wifi_24, shadowOf(button.drawable).createdFromResId)
        idle()
        assertEquals(R.drawable.ic_baseline_wifi_off_24, shadowOf(button.drawable).createdFromResId)
        // Called on the main thread, the change shows without idling.
        callback.onAvailable(manager.activeNetwork!!)
        assertEquals(R.drawable.ic_baseline_wifi_24, shadowOf(button.drawable).createdFromResId)
    }

    @Test
    fun backAfterTheAdAsksAndOnlyYesExitsTheService() {
        InterstitialAd.fillRequests(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // With an ad filled, back does not finish at once; after idling a dialog is shown, and its
        // negative button keeps the screen open.
        home.onBackPressed()
        idle()
        assertFalse(home.isFinishing)
        val asked = ShadowDialog.getLatestDialog() as AlertDialog
        asked.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertFalse(home.isFinishing)
        home.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("Are you sure that you want to exit?" in texts(dialog.window!!.decorView))
        // Yes sends AppService the Exit command, compared by action, and finishes the screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val sent = shadowOf(app).nextStartedService
        assertEquals(IntentAction.Exit.toAppServiceIntent(app).action, sent.action)
        assertEquals(AppService::class.java.name, sent.component!!.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun backFinishesWithoutAnAdOrWhileStreaming() {
        val plain = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // With no ad filled, back finishes at once.
        plain.onBackPressed()
        assertTrue(plain.isFinishing)
        InterstitialAd.fillRequests(true)
        val service = Robolectric.buildService(AppService::class.java).create().get()
        // With the server running, back finishes even with an ad filled; finally sends Exit so the
        // server does not outlive the test.
        assertTrue(service.startServer())
        try {
            val streaming = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            streaming.onBackPressed()
            assertTrue(streaming.isFinishing)
        } finally {
            service.onStartCommand(IntentAction.Exit.toAppServiceIntent(app), 0, 1)
        }
    }

    @Test
    fun castButtonTurnsWifiOnAndOpensCastSettings() {
        val wifi = app.getSystemService(WifiManager::class.java)
        // Wifi starts off so the click can be seen turning it on.
        wifi.isWifiEnabled = false
        val mirror = Robolectric.buildActivity(ScreenMirrorActivity::class.java).setup().get()
        idle()
        // The mirror screen has its own banner, with a request already made.
        assertNotNull((mirror.findViewById<ViewGroup>(R.id.ad_view_container).getChildAt(0) as AdView).request)
        mirror.findViewById<View>(R.id.cast_button).performClick()
        assertTrue(wifi.isWifiEnabled)
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(mirror).nextStartedActivity.action)
    }

    @Test
    fun castFallsBackToWifiDisplaySettingsThenToasts() {
        // With activity checks on, starting an intent nothing resolves throws, so the cast
        // settings intent fails and, with no wifi display activity either, the screen toasts; once
        // a resolver for the wifi display action exists, the next click opens it.
        shadowOf(app).checkActivities(true)
        val mirror = Robolectric.buildActivity(ScreenMirrorActivity::class.java).setup().get()
        mirror.findViewById<View>(R.id.cast_button).performClick()
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast())
        val wifiDisplay = Intent("android.settings.WIFI_DISPLAY_SETTINGS")
        shadowOf(app.packageManager).addResolveInfoForIntent(wifiDisplay, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "android"; name = "WifiDisplay" }
        })
        mirror.findViewById<View>(R.id.cast_button).performClick()
        assertEquals(wifiDisplay.action, shadowOf(mirror).nextStartedActivity.action)
    }
}
