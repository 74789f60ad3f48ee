/*
 * Region part of the bootstrap reply: current is required, while candidates may be absent and then
 * stays null.
 */
package bootstrap

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ai.vallavex.avatarkit.network.BootstrapClient.RegionInfo")
@Serializable
public data class RegionInfo(
  public val current: String,
  public val candidates: kotlin.collections.List<kotlin.String>? = null,
)
