/*
 * Encodes each command for AppService as an Intent whose action is the command class's simple
 * name, with StartStream also carrying the capture result code and data as extras; from reverses
 * this and returns null for a null Intent or an unrecognized action.
 */
package com.dalronex.screensharing.helpers

import android.content.Context
import android.content.Intent

/** The commands that AppService takes, carried as the action of its Intent. */
sealed class IntentAction {
    /** Starts the stream with the screen capture permission's result. */
    class StartStream(val resultCode: Int, val data: Intent) : IntentAction()
    object StopStream : IntentAction()
    object Exit : IntentAction()

    fun toAppServiceIntent(context: Context): Intent {
        val intent = Intent(context, AppService::class.java).setAction(javaClass.simpleName)
        if (this is StartStream) {
            intent.putExtra(EXTRA_RESULT_CODE, resultCode).putExtra(EXTRA_DATA, data)
        }
        return intent
    }

    companion object {
        private const val EXTRA_RESULT_CODE = "result_code"
        private const val EXTRA_DATA = "data"

        fun from(intent: Intent?): IntentAction? = when (intent?.action) {
            StartStream::class.java.simpleName ->
                StartStream(intent.getIntExtra(EXTRA_RESULT_CODE, 0), intent.getParcelableExtra(EXTRA_DATA)!!)
            StopStream::class.java.simpleName -> StopStream
            Exit::class.java.simpleName -> Exit
            else -> null
        }
    }
}
