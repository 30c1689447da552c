// Hand-written view lookups for layout activity_home, in place of the Kotlin synthetics plugin.
package kotlinx.android.synthetic.main.activity_home

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.dalronex.screensharing.R

val AppCompatActivity.ad_view_container: FrameLayout get() = findViewById<FrameLayout>(R.id.ad_view_container)
