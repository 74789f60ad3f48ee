/*
 * Fetches an avatar for a conversation, passing the forceRefresh flag and a ResultHandler that
 * wraps the Flutter event sink. It then replies to the method call with the avatar id and a cache
 * flag. An SdkException keeps its own mapped error code, and any other exception reports
 * OPERATION_FAILED.
 */
package app.avatar

import app.audio.ResultHandler
import avatar.AvatarManager
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import support.ExtraInfoHelper

class StreamCall(
    private val conversationId: String,
    private val forceRefresh: Boolean,
    private val result: MethodChannel.Result,
    private val sink: EventChannel.EventSink,
) {
    suspend fun run() {
        try {
            val meta = AvatarManager.fetchAvatar(
                conversationId,
                forceRefresh,
                ResultHandler(sink, 6),
            )
            // The isFromCache entry is filled from the metadata's enabled field.
            result.success(
                mapOf<String, Any?>(
                    "id" to meta.id,
                    "isFromCache" to meta.enabled,
                ),
            )
        } catch (j: SdkException) {
            result.error(ExtraInfoHelper.codeFor(j.errorCode), j.message, null)
        } catch (e: Exception) {
            result.error("OPERATION_FAILED", e.message, null)
        }
    }
}
