/*
 * Shows two tab pages built in code inside a ViewPager2 through a RecyclerView adapter. Each page
 * is rebuilt from Config whenever it binds, so every change calls refreshPages to redraw it. The
 * Image page's rows open dialogs for the resize percentage and the crop margins, and the Security
 * page's switch turns the PIN on or off. Each dialog's OK validates first and keeps the dialog
 * open on bad input, so only valid values are saved.
 */
package com.dalronex.screensharing.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalronex.screensharing.R
import com.dalronex.screensharing.databinding.ActivityStreamSettingsBinding
import com.dalronex.screensharing.databinding.DialogSettingsCropBinding
import com.dalronex.screensharing.databinding.DialogSettingsResizeBinding
import com.dalronex.screensharing.extensions.config
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.random.Random

/** The stream's settings: an Image page (resize, crop) and a Security page (PIN). */
class StreamSettingsActivity : SimpleActivity() {
    private lateinit var binding: ActivityStreamSettingsBinding
    /**
     * Tab titles; a page's index here is also its view type and decides what fillPage draws.
     */
    private val pages = listOf("Image", "Security")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStreamSettingsBinding.bind(layoutInflater.inflate(R.layout.activity_stream_settings, null))
        setContentView(binding.root)
        binding.vpFragmentSettings.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = pages.size
            // Each position has its own view type, so a holder built for one page is never rebound
            // to the other.
            override fun getItemViewType(position: Int) = position
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }) {}

            // Binding redraws the whole page, which is how notifyDataSetChanged brings in new
            // values.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = fillPage(holder.itemView as LinearLayout, position)
        }
        // Each tab's title comes from pages by its position.
        TabLayoutMediator(binding.tlFragmentSettings, binding.vpFragmentSettings) { tab, position -> tab.text = pages[position] }.attach()
    }

    private fun fillPage(page: LinearLayout, position: Int) {
        // Old rows are dropped first, since a rebound page would otherwise show them twice.
        page.removeAllViews()
        if (position == 0) {
            // Destructured in the order Config stores them: top, bottom, left, right.
            val (top, bottom, left, right) = config.crop
            page.addView(row("Resize: ${config.resizeFactor}%") { showResizeDialog() })
            page.addView(row("Crop: top $top, bottom $bottom, left $left, right $right px") { showCropDialog() })
        } else {
            page.addView(SwitchCompat(this).apply {
                text = "Ask for a PIN"
                isChecked = config.isPinEnabled
                setOnCheckedChangeListener { _, checked ->
                    if (checked) config.pin = String.format("%04d", Random.nextInt(10000))
                    config.isPinEnabled = checked
                    // Redraws the page so the PIN line below the switch matches the new state.
                    refreshPages()
                }
            })
            page.addView(TextView(this).apply { text = if (config.isPinEnabled) "PIN: ${config.pin}" else "PIN is off" })
        }
    }

    private fun row(label: String, onClick: () -> Unit) = TextView(this).apply {
        text = label
        setPadding(32, 32, 32, 32)
        setOnClickListener { onClick() }
    }

    private fun refreshPages() = binding.vpFragmentSettings.adapter?.notifyDataSetChanged()

    /**
     * The screen's width and height in pixels, used as the frame size for the resize preview and
     * the crop limits.
     */
    private fun frameSize() = resources.displayMetrics.let { it.widthPixels to it.heightPixels }

    /** Shows a dialog whose OK runs save, which closes it by returning true. */
    private fun showDialog(title: String, view: View, save: () -> Boolean) {
        // OK gets no listener from the builder and is rewired after show, because a builder's
        // button always closes the dialog and getButton returns the button only once the dialog is
        // shown.
        val dialog = AlertDialog.Builder(this)
            .setTitle(title)
            .setView(view)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // A false from save leaves the dialog open with its error showing.
            if (save()) {
                refreshPages()
                dialog.dismiss()
            }
        }
    }

    private fun showResizeDialog() {
        val dialog = DialogSettingsResizeBinding.bind(layoutInflater.inflate(R.layout.dialog_settings_resize, null))
        val (width, height) = frameSize()
        val input = dialog.tietDialogSettingsResize
        // Null for text that isn't a number or lies outside 10 to 100.
        fun typedFactor() = input.text.toString().toIntOrNull()?.takeIf { it in RESIZE_RANGE }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val factor = typedFactor()
                // Previews the streamed size, for example 50 on a 1080 x 2400 screen shows 540 x
                // 1200; invalid input clears the preview.
                dialog.tvDialogSettingsResizeResult.text = if (factor == null) "" else "${width * factor / 100} x ${height * factor / 100}"
            }
        })
        // Set after the watcher is added so the preview fills in at once.
        input.setText(config.resizeFactor.toString())
        showDialog("Resize", dialog.root) {
            val factor = typedFactor()
            // The error is cleared once the value is valid.
            dialog.tiDialogSettingsResize.error = if (factor == null) "Enter a value from 10 to 100" else null
            factor?.let { config.resizeFactor = it }
            factor != null
        }
    }

    private fun showCropDialog() {
        val dialog = DialogSettingsCropBinding.bind(layoutInflater.inflate(R.layout.dialog_settings_crop, null))
        val inputs = listOf(dialog.tietDialogSettingsCropTop, dialog.tietDialogSettingsCropBottom,
            dialog.tietDialogSettingsCropLeft, dialog.tietDialogSettingsCropRight)
        // The fields are filled in crop's order, which matches the order of the inputs list.
        config.crop.forEachIndexed { i, value -> inputs[i].setText(value.toString()) }
        showDialog("Crop", dialog.root) {
            // An empty or non-numeric field counts as 0.
            val values = inputs.map { it.number() }
            val (width, height) = frameSize()
            // Each pair of opposite margins must leave at least one pixel, for example on a
            // 2400-pixel-high screen top 1200 plus bottom 1200 is rejected.
            val leavesImage = values[0] + values[1] < height && values[2] + values[3] < width
            dialog.tvDialogSettingsCropErrorMessage.visibility = if (leavesImage) View.GONE else View.VISIBLE
            if (leavesImage) config.crop = values.toIntArray()
            leavesImage
        }
    }

    private fun EditText.number() = text.toString().toIntOrNull() ?: 0

    companion object {
        /**
         * Inclusive range, so both 10 and 100 are accepted.
         */
        private val RESIZE_RANGE = 10..100
    }
}
