/*
 * Builds a suspend block that clears all avatars and answers the Flutter call, sending
 * success(null) or an OPERATION_FAILED error with the exception message if clearing throws.
 */
package app.avatar

import avatar.AvatarManager
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine wrapper around [AvatarManager.clearAll] that reports the outcome to [result].
 */
internal fun runMethodResult(result: MethodChannel.Result): suspend CoroutineScope.() -> Unit = block@{
    try {
        AvatarManager.clearAll()
    } catch (e: Exception) {
        result.error("OPERATION_FAILED", e.message, null)
        return@block
    }
    try {
        result.success(null)
    } catch (e: Exception) {
        result.error("OPERATION_FAILED", e.message, null)
    }
}
