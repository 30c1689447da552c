// Stand-in for Simple Mobile Tools commons: the Context extensions that the app calls.
package com.simplemobiletools.commons.extensions

import android.content.Context
import android.widget.Toast

/** Records the app id and counts the launches in the preferences. */
fun Context.appLaunched(appId: String) {
    val prefs = getSharedPreferences("Prefs", Context.MODE_PRIVATE)
    prefs.edit()
        .putString("app_id", appId)
        .putInt("app_run_count", prefs.getInt("app_run_count", 0) + 1)
        .apply()
}

fun Context.showErrorToast(exception: Exception) {
    Toast.makeText(this, "Error: ${exception.message ?: exception}", Toast.LENGTH_LONG).show()
}
