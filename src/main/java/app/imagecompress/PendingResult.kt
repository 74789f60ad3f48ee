/*
 * Guards a Flutter MethodChannel.Result so that only the first reply or sendError answers it. The
 * replied flag is tested and set under the object's lock, then the result is taken, nulled and
 * posted to the main thread through mainHandler. executor is a shared pool of eight threads.
 */
package app.imagecompress

import android.os.Handler
import android.os.Looper
import app.audio.ErrorReplyRunnable
import app.audio.ResultReplyTask
import io.flutter.plugin.common.MethodChannel
import java.io.Serializable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class PendingResult(
    var result: MethodChannel.Result?,
) {
    var replied: Boolean = false

    companion object {
        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())

        @JvmField
        val executor: ExecutorService = Executors.newFixedThreadPool(8)

        @JvmStatic
        fun sendError(pending: PendingResult, code: String, message: String) {
            synchronized(pending) {
                if (pending.replied) return
                pending.replied = true
            }
            val r = pending.result
            pending.result = null
            mainHandler.post(ErrorReplyRunnable(r, code, message, 1))
        }
    }

    fun reply(value: Serializable) {
        synchronized(this) {
            if (replied) return
            replied = true
        }
        val r = result
        result = null
        mainHandler.post(ResultReplyTask(r, value, 2))
    }
}
