/*
 * One stored telemetry event, encoded and decoded by StoredEventSerializer, where only
 * serverTimestamp may be absent.
 */
package app.avatar

import kotlinx.serialization.Serializable

@Serializable(with = StoredEventSerializer::class)
internal data class StoredEvent(
  val id: Long,
  val event: String,
  val level: String,
  val contents: Map<String, String>,
  val timestamp: Long,
  val serverTimestamp: Long? = null
)
