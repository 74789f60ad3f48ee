/*
 * Fetches AvatarManager's cache size in bytes and answers the Flutter call with it, or with
 * OPERATION_FAILED and the exception message.
 */
package app.avatar

import avatar.AvatarManager
import io.flutter.plugin.common.MethodChannel

internal class GetLongResultJob(private val result: MethodChannel.Result) {
    suspend fun run() {
        try {
            val value = AvatarManager.getCacheSizeBytes()
            result.success(value)
        } catch (e: Exception) {
            result.error("OPERATION_FAILED", e.message, null)
        }
    }
}
