/*
 * Immutable record of one export's operation, duration in milliseconds, outcome and server
 * address.
 */
package app.avatar

internal data class PendingExport(
  @JvmField val operation: String,
  @JvmField val durationMs: Double,
  @JvmField val success: Boolean,
  @JvmField val serverAddress: String
)
