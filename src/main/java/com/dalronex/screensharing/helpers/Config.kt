package com.dalronex.screensharing.helpers

import android.content.Context
import com.dalronex.screensharing.App

/** The app's saved settings: the stream's port, PIN, resize and crop. */
class Config(context: Context) {
    private val prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE)

    fun isDeviceConnected() = App.device?.isConnected == true

    var serverPort: Int
        get() = prefs.getInt("server_port", 8080)
        set(value) = prefs.edit().putInt("server_port", value).apply()

    var isPinEnabled: Boolean
        get() = prefs.getBoolean("pin_enabled", false)
        set(value) = prefs.edit().putBoolean("pin_enabled", value).apply()

    var pin: String
        get() = prefs.getString("pin", "0000")!!
        set(value) = prefs.edit().putString("pin", value).apply()

    /** Percentage of the cropped frame's size that is streamed. */
    var resizeFactor: Int
        get() = prefs.getInt("resize_factor", 100)
        set(value) = prefs.edit().putInt("resize_factor", value).apply()

    /** Pixels cut from the top, bottom, left and right of each frame. */
    var crop: IntArray
        get() = IntArray(4) { prefs.getInt("crop_$it", 0) }
        set(value) = prefs.edit().apply { value.forEachIndexed { i, v -> putInt("crop_$i", v) } }.apply()
}
