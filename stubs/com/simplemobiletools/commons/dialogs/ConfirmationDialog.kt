// Stand-in for Simple Mobile Tools commons: a yes/no dialog whose yes runs the callback.
package com.simplemobiletools.commons.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog

class ConfirmationDialog(
    activity: Activity,
    message: String = "",
    messageId: Int = 0,
    positive: Int = android.R.string.yes,
    negative: Int = android.R.string.no,
    val callback: () -> Unit
) {
    init {
        AlertDialog.Builder(activity)
            .setMessage(if (message.isEmpty()) activity.getString(messageId) else message)
            .setPositiveButton(positive) { _, _ -> callback() }
            .setNegativeButton(negative, null)
            .show()
    }
}
