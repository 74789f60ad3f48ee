package app.avatar

/**
 * Event with its local [timestamp] and the optional [serverTimestamp].
 */
data class QueuedEvent2(
    val level: LogLevel,
    val message: String,
    val kv: Array<out EventField>,
    val timestamp: Long,
    val serverTimestamp: Long?,
)
