/*
 * Pairs a Handler with a ChannelFunctionRef and a replied flag. dispatch clears the flag and posts
 * a MethodResultTask carrying the Flutter result, launched and code to that handler. sendResult
 * answers a call with a map of "launched" and "code".
 */
package payment.plugin

import android.os.Handler
import util.collect.MapUtils
import core.EventField
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.atomic.AtomicBoolean
import app.audio.MethodResultTask

class ResultDispatcher(
    @JvmField val mainHandler: Handler,
    @JvmField val get: ChannelFunctionRef
) {
    @JvmField
    val replied = AtomicBoolean(false)

    fun dispatch(result: MethodChannel.Result?, launched: Boolean, code: String?) {
        // Cleared before posting, so each dispatch starts with the flag false regardless of what
        // an earlier one left.
        replied.set(false)
        mainHandler.post(MethodResultTask(this, result, launched, code))
    }

    companion object {
        @JvmStatic
        fun sendResult(result: MethodChannel.Result, launched: Boolean, code: String?) {
            result.success(
                MapUtils.mapOf(
                    EventField("launched", launched),
                    EventField("code", code)
                )
            )
        }
    }
}
