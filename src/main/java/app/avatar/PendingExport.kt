package app.avatar

/**
 * Data class equality compares all four fields, including durationMs.
 */
internal data class PendingExport(
  val operation: String,
  val durationMs: Double,
  val success: Boolean,
  val serverAddress: String
)
