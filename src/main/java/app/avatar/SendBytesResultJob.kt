/*
 * Runs SendMessageJob on Dispatchers.IO and answers the Flutter call with the returned id, which
 * is empty when the driving service mode is not DIRECT.
 */
package app.avatar

import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SendBytesResultJob(
    private val result: MethodChannel.Result,
    private val owner: EventHub,
    private val payload: ByteArray,
    private val asBinary: Boolean,
) {
    suspend fun run() {
        val id = withContext(Dispatchers.IO) {
            SendMessageJob(owner, payload, asBinary).run()
        }
        result.success(id)
    }
}
