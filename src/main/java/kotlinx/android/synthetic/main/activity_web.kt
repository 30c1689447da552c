// Hand-written view lookups for layout activity_web, in place of the Kotlin synthetics plugin.
package kotlinx.android.synthetic.main.activity_web

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.dalronex.screensharing.R

val AppCompatActivity.webView: WebView get() = findViewById<WebView>(R.id.webView)
