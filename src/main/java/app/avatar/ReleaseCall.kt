/*
 * Clears the avatar with the given id and replies null on success, or OPERATION_FAILED with the
 * exception message.
 */
package app.avatar

import avatar.AvatarManager
import io.flutter.plugin.common.MethodChannel

class ReleaseCall(private val id: String, private val result: MethodChannel.Result) {
    suspend fun run() = try {
        AvatarManager.clearAvatar(id)
        result.success(null)
    } catch (e: Exception) {
        result.error("OPERATION_FAILED", e.message, null)
    }
}
