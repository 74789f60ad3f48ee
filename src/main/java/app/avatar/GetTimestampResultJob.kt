/*
 * Answers a Flutter call with AvatarManager's cache size for the given key, or with
 * OPERATION_FAILED and the exception message if the lookup throws.
 */
package app.avatar

import avatar.AvatarManager
import io.flutter.plugin.common.MethodChannel

internal class GetTimestampResultJob(
    private val key: String,
    private val result: MethodChannel.Result,
) {
    suspend fun run() {
        try {
            val value = AvatarManager.getAvatarCacheSize(key)
            result.success(value)
        } catch (e: Exception) {
            result.error("OPERATION_FAILED", e.message, null)
        }
    }
}
