/*
 * Connects the session under a 15 s limit and, if that limit passes, switches the session to
 * fallback mode. The connect call runs inside withTimeoutOrNull, then polls every 50 ms until the
 * session reports connected or its WebSocket is gone. A timeout logs, reports the close, drops the
 * socket and signals Failed through onStateChanged. Any other exception also sets fallback mode,
 * signals Failed and is logged.
 */
package app.avatar

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * WebSocket connection timeout handling.
 *
 * Connects with a 15 s limit and enters fallback mode when the connection
 * does not complete in time.
 */
internal class ConnectionTimeoutHandler(private val client: DrivingSocketSession) {
    suspend fun run() {
        try {
            val connectResult = withTimeoutOrNull(15000L) {
                connectSession(client).invoke(this)
                // The connection completes with ServerConfirmSession; a socket that fails first ends the wait.
                while (!client.connected && client.webSocket != null) delay(50L)
                // This is the block's result: false when the socket went away first, so only an
                // expired limit yields null.
                client.connected
            }

            // A false result, where the socket closed before confirmation, does not take this
            // branch.
            if (connectResult == null) {
                client.fallbackMode = true
                Logger2.warn("Network", "WebSocket connection timeout (15000ms) - entering fallback mode")

                Logger2.logEvent(
                    LogLevel.WARNING, "websocket_connection_timeout",
                    arrayOf(
                        "avatar_id" to client.avatarId,
                        "description" to "Connection timeout after 15000ms"
                    ),
                    false
                )
                client.reportConnectClosed("timeout", null, "Connection timeout after 15000ms")

                // Cancel through the field before nulling it, since after the null write nothing
                // here can reach that socket.
                client.webSocket?.cancel()
                client.webSocket = null

                client.callbacks.onStateChanged?.invoke(
                    Failed(Exception("Connection timeout"))
                )
            }
        } catch (c: CancellationException) {
            // Rethrow cancellation for proper cleanup
            throw c
        } catch (e: Exception) {
            if (!client.fallbackMode) {
                client.fallbackMode = true
            }
            client.callbacks.onStateChanged?.invoke(Failed(e))
            Logger2.logEvent(
                LogLevel.ERROR, "websocket_closed_abnormally",
                arrayOf(
                    "description" to e.toString(),
                    "connection_id" to client.connectionId
                ),
                false
            )
            Logger2.error("Network", "Error in websocket connection, ${e.message}", e)
        }
    }
}
