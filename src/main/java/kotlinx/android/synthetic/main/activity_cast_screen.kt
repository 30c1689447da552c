// Hand-written view lookups for layout activity_cast_screen, in place of the Kotlin synthetics plugin.
package kotlinx.android.synthetic.main.activity_cast_screen

import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.dalronex.screensharing.R

val AppCompatActivity.cast_button: Button get() = findViewById<Button>(R.id.cast_button)
val AppCompatActivity.ad_view_container: FrameLayout get() = findViewById<FrameLayout>(R.id.ad_view_container)
