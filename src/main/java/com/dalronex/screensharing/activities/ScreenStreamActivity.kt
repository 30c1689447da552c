/*
 * While visible, it redraws its state every second from AppService's shared server and error
 * fields, without binding to the service. The button sends a stop intent when a stream is running,
 * and otherwise asks for screen capture and passes a granted result on in a start intent. The
 * floating button opens StreamSettingsActivity, the clients and traffic sections fold open and
 * shut from their headers, and a banner ad sits in its container.
 */
package com.dalronex.screensharing.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalronex.screensharing.R
import com.dalronex.screensharing.databinding.ActivityScreenStreamBinding
import com.dalronex.screensharing.extensions.config
import com.dalronex.screensharing.helpers.AppService
import com.dalronex.screensharing.helpers.HttpServer
import com.dalronex.screensharing.helpers.IntentAction
import com.dalronex.screensharing.views.ExpansionLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/** Starts and stops the screen stream that a PC's browser views, and shows its addresses, clients and traffic. */
class ScreenStreamActivity : SimpleActivity() {
    private lateinit var binding: ActivityScreenStreamBinding
    /**
     * Copied from the server's client list on each refresh, for the list adapter to show.
     */
    private val clients = mutableListOf<String>()
    /**
     * Set from the last capture request's result and shown as the error until a later request is
     * granted.
     */
    private var permissionRefused = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself one second after each run, so the state refreshes every second until onPause
     * removes it.
     */
    private val refresh = object : Runnable {
        override fun run() {
            updateState()
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScreenStreamBinding.bind(layoutInflater.inflate(R.layout.activity_screen_stream, null))
        setContentView(binding.root)
        binding.streamButton.setOnClickListener {
            // Reads the shared server field, which is set once the service's server has started.
            if (AppService.isStreamRunning()) {
                startService(IntentAction.StopStream.toAppServiceIntent(this))
            } else {
                val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                // The user's answer comes back in onActivityResult under REQUEST_CAPTURE.
                startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE)
            }
        }
        binding.fabButton.setOnClickListener { startActivity(Intent(this, StreamSettingsActivity::class.java)) }
        // Each header folds its section open or shut and turns its arrow to match.
        toggleOnClick(binding.llFragmentStreamClients, binding.elFragmentStreamClients, binding.ivFragmentStreamClients)
        toggleOnClick(binding.llFragmentStreamTraffic, binding.elFragmentStreamTraffic, binding.ivFragmentStreamTraffic)
        binding.rvFragmentStreamClients.layoutManager = LinearLayoutManager(this)
        binding.rvFragmentStreamClients.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = clients.size
            // Rows are bare TextViews, one per client string.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = clients[position]
            }
        }
        val adView = AdView(this)
        binding.adViewContainer.addView(adView)
        adView.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
        // The banner width in dp is the screen width in pixels divided by density, for example
        // 1080 / 2.75 gives 392.
        adView.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
            (resources.displayMetrics.widthPixels / resources.displayMetrics.density).toInt())
        adView.loadAd(AdRequest.Builder().build())
    }

    private fun toggleOnClick(header: View, section: ExpansionLayout, arrow: ImageView) = header.setOnClickListener {
        section.toggle()
        // The arrow is turned 180 degrees while the section is open and back to 0 when it's shut.
        arrow.rotation = if (section.isExpanded) 180f else 0f
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CAPTURE) return
        // A cancelled dialog gives a non-OK result or no data, and both count as refused.
        permissionRefused = resultCode != Activity.RESULT_OK || data == null
        if (!permissionRefused) {
            // data is non-null here, since a null would have set permissionRefused.
            startService(IntentAction.StartStream(resultCode, data!!).toAppServiceIntent(this))
        }
        // Refreshed at once so the button and error change without waiting for the next tick.
        updateState()
    }

    override fun onResume() {
        super.onResume()
        // Runs a refresh right away and starts the one-second cycle.
        handler.post(refresh)
    }

    override fun onPause() {
        // Stopped while hidden so the views aren't updated off screen.
        handler.removeCallbacks(refresh)
        super.onPause()
    }

    private fun updateState() {
        val server = AppService.server
        binding.streamButton.text = if (server != null) "Stop stream" else "Start stream"
        // With no server the saved port is shown, which is the one the next start tries.
        val port = server?.port ?: config.serverPort
        // One address line per network, rebuilt on each refresh.
        val addresses = HttpServer.localAddresses()
        binding.llFragmentStreamAddresses.removeAllViews()
        addresses.forEach { address ->
            binding.llFragmentStreamAddresses.addView(TextView(this).apply { text = "http://$address:$port" })
        }
        binding.tvFragmentStreamPin.text = if (config.isPinEnabled) "PIN: ${config.pin}" else "PIN is off"
        // A missing network address outranks a refused permission, which outranks the service's
        // own error; for example with no address and a refused permission only the Wi-Fi hint
        // shows.
        val error = when {
            addresses.isEmpty() -> "No network address: connect to Wi-Fi"
            permissionRefused -> "Screen capture permission was refused"
            else -> AppService.error
        }
        binding.tvFragmentStreamError.text = error
        binding.tvFragmentStreamError.visibility = if (error == null) View.GONE else View.VISIBLE
        clients.clear()
        // With no server the client list stays empty.
        server?.clients?.let { clients.addAll(it) }
        binding.rvFragmentStreamClients.adapter?.notifyDataSetChanged()
        binding.tvFragmentStreamClientsHeader.text = "Clients: ${clients.size}"
        // The header shows the last sample divided by 1024 with whole division, for example 150000
        // shows as 146 KB/s, and 0 when there are no samples.
        val traffic = server?.traffic?.toList().orEmpty()
        binding.tvFragmentStreamTrafficHeader.text = "Traffic: ${(traffic.lastOrNull() ?: 0) / 1024} KB/s"
        binding.trafficGraphFragmentStream.setValues(traffic)
    }

    companion object {
        private const val REQUEST_CAPTURE = 1
    }
}
