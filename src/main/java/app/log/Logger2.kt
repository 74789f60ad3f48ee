package app.log

import android.util.Log
import app.debug.DebugFlags

/** The image-compression log: one line a message, written only when DebugFlags.verbose is on. */
object Logger2 {
    @JvmStatic
    fun log(message: String) {
        if (DebugFlags.verbose) Log.d("ImageCompress", message)
    }
}
