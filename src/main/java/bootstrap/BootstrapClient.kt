/*
 * Sends a POST bootstrap request with the app id and SDK version, times it, reports it to metrics
 * and decodes the JSON reply into region and time-sync data. The body is built by hand, with
 * quoteJson quoting each string value. Metrics are recorded once per call: with a null status if
 * the call throws, otherwise with the HTTP status before that status is checked.
 */
package bootstrap

import app.avatar.OtelMetrics
import app.avatar.endpoint
import java.io.IOException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Both fields default to null, so a reply that lacks either key still decodes.
 */
@SerialName("ai.vallavex.avatarkit.network.BootstrapClient.BootstrapResponse")
@Serializable
public data class BootstrapResponse(
  val region: RegionInfo? = null,
  @SerialName("time_sync") val timeSync: TimeSync? = null,
)

@JvmField
val jsonMediaType: MediaType = "application/json".toMediaType()

@Throws(IOException::class)
fun fetchBootstrap(appId: String, sdkVersion: String, onResponse: (() -> Unit)?): BootstrapResponse {
  val payload = "{\"app_id\":" + quoteJson(appId) + ",\"sdk_version\":" + quoteJson(sdkVersion) +
      ",\"region\":" + quoteJson("auto") + ",\"platform\":" + quoteJson("android") + "}"
  val request = Request.Builder()
      .url(endpoint("https://api.example/bootstrap"))
      .method("POST", payload.toRequestBody(jsonMediaType))
      .header("Cache-Control", "no-store")
      .build()
  /**
   * Elapsed time is reported in whole milliseconds: the integer division happens before the
   * conversion to Double, so 2,500,000 ns becomes 2.0.
   */
  val start = System.nanoTime()
  val response = try {
    BootstrapHttp.client.newCall(request).execute()
  } catch (e: Throwable) {
    // Record the failed request without a status code
    OtelMetrics.recordRequest("/bootstrap", "POST", ((System.nanoTime() - start) / 1_000_000).toDouble(), null, "api.example")
    throw e
  }
  return response.use {
    val code = it.code
    OtelMetrics.recordRequest("/bootstrap", "POST", ((System.nanoTime() - start) / 1_000_000).toDouble(), code, "api.example")
    // The callback runs after metrics and before the status check, so it also fires for non-2xx
    // replies.
    onResponse?.invoke()
    if (code !in 200..299) {
      throw IllegalStateException("bootstrap HTTP $code")
    }
    val body = it.body?.string() ?: throw IllegalStateException("bootstrap empty body")
    BootstrapHttp.json.decodeFromString(BootstrapResponse.serializer(), body)
  }
}

// Wraps the value in double quotes, escaping tabs, line breaks, quotes and backslashes
fun quoteJson(value: String): String {
  val builder = StringBuilder(value.length + 2)
  builder.append('"')
  for (ch in value) {
    when (ch) {
      '\t' -> builder.append("\\t")
      '\n' -> builder.append("\\n")
      '\r' -> builder.append("\\r")
      '"' -> builder.append("\\\"")
      '\\' -> builder.append("\\\\")
      else -> builder.append(ch)
    }
  }
  return builder.append('"').toString()
}
