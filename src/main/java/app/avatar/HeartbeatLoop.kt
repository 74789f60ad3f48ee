/*
 * Polls the session every 3 s and counts, in pendingFlushIndex, consecutive checks that find no
 * WebSocket. On the third miss in a row it logs an event, resets the count, calls disconnect() and
 * leaves the loop, so nothing here resumes checking afterwards.
 */
package app.avatar

import kotlinx.coroutines.delay

/**
 * Connection health monitoring.
 *
 * Every 3 seconds checks that a WebSocket is present; each miss increments the
 * consecutive failure count, and 3 failures → disconnect().
 */
internal class HeartbeatLoop(private val owner: DrivingSocketSession) {
    suspend fun run() {
        while (true) {
            delay(3000L)
            if (owner.webSocket != null) {
                // Any present socket clears the streak, so only consecutive misses can reach 3.
                owner.pendingFlushIndex = 0
            } else {
                owner.pendingFlushIndex++
                Logger2.warn("Network", "Heartbeat failed (count: ${owner.pendingFlushIndex})")

                if (owner.pendingFlushIndex >= 3) {
                    Logger2.logEvent(
                        LogLevel.WARNING, "heartbeat_failed",
                        arrayOf(
                            "connection_id" to owner.connectionId,
                            "description" to "Heartbeat failed ${owner.pendingFlushIndex} consecutive times"
                        ),
                        false
                    )
                    owner.pendingFlushIndex = 0 // reset

                    Logger2.warn("Network", "Heartbeat failed 3 times, disconnecting")
                    owner.disconnect()
                    break
                }
            }
        }
    }
}
