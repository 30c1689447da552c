package com.dalronex.screensharing

import android.app.Application
import com.connectsdk.device.ConnectableDevice

class App : Application() {
    companion object {
        /** The TV chosen to cast to, or null while none is chosen. */
        var device: ConnectableDevice? = null
    }
}
