package com.dalronex.screensharing

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.dalronex.screensharing.activities.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launcherShowsFirstSlideAndSkipOpensHome() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<android.app.Activity>, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "MIRRORING TO TV" in shown)
        val skip = ArrayList<android.view.View>().also { activity.window.decorView.findViewsWithText(it, "Skip", android.view.View.FIND_VIEWS_WITH_TEXT) }
        (skip.single() as Button).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity!!.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
