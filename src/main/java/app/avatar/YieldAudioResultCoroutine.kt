package app.avatar

import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [yieldAudioData] on the IO dispatcher and passes its result to [result].
 */
internal suspend fun yieldAudioResult(
    result: MethodChannel.Result,
    holder: ControllerHolder,
    arg1: ByteArray,
    arg2: Boolean
) {
  // If yieldAudioData throws, success is never called and the exception propagates to the caller.
  result.success(
      withContext(Dispatchers.IO) {
        yieldAudioData(holder, arg1, arg2)
      })
}
