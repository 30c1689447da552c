package com.dalronex.screensharing.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager

/** Lists the TVs that discovery has found; the picked one is asked to connect and handed to the callback. */
class AvailableDevicesDialog(activity: Activity, val callback: (ConnectableDevice) -> Unit) {
    init {
        val devices = DiscoveryManager.getInstance().allDevices.values.toList()
        val builder = AlertDialog.Builder(activity)
            .setTitle("Available devices")
            .setNegativeButton(android.R.string.cancel, null)
        if (devices.isEmpty()) {
            builder.setMessage("No devices found")
        } else {
            builder.setItems(devices.map { it.friendlyName }.toTypedArray()) { _, which ->
                devices[which].connect()
                callback(devices[which])
            }
        }
        builder.show()
    }
}
