/*
 * Groups one log event's level, message and key/value pairs with nullable values.
 */
package app.avatar

data class QueuedEvent(
    val level: LogLevel,
    val message: String,
    val kv: Array<Pair<String, String?>>,
)
