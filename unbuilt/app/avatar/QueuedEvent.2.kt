package app.avatar

/**
 * Event with its local [timestamp] and the optional [serverTimestamp].
 */
internal data class QueuedEvent(
    val level: LogLevel,
    val message: String,
    val kv: Array<Pair<String, Any>>,
    val timestamp: Long,
    val serverTimestamp: Long?,
)
