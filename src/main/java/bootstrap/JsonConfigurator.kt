/*
 * Sets a Json builder to skip unknown keys and accept lenient, non-strict input.
 */
package bootstrap

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurator : (JsonBuilder) -> Unit {
  override fun invoke(builder: JsonBuilder) {
    builder.ignoreUnknownKeys = true
    builder.isLenient = true
  }
}
