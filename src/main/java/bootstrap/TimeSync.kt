/*
 * Server timestamps from the bootstrap reply, kept as Doubles; both are required, and version
 * defaults to null when absent.
 */
package bootstrap

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ai.vallavex.avatarkit.network.BootstrapClient.TimeSync")
@Serializable
public data class TimeSync(
  @SerialName("server_receive_ms") public val serverReceiveMs: Double,
  @SerialName("server_send_ms") public val serverSendMs: Double,
  public val version: Int? = null,
)
