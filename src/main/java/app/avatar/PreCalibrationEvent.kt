package app.avatar

/**
 * Event held back until [AvatarInitializer.FLUSH_PENDING_EVENTS] hands it to `EventLogger.emitQueued`.
 */
data class PreCalibrationEvent(
    val level: LogLevel,
    val message: String,
    val kv: Array<out EventField>,
    val enqueueMono: Long,
)
