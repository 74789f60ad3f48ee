package avatar

import app.avatar.AvatarDataError
import app.avatar.AvatarNetworkError
import app.avatar.AvatarSDK
import app.avatar.AvatarTracker
import app.avatar.LogLevel
import app.avatar.OtelMetrics
import app.avatar.SdkException
import app.avatar.Telemetry
import app.avatar.endpoint
import bootstrap.BootstrapHttp
import java.util.concurrent.CancellationException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import org.json.JSONObject

/**
 * Fetches and decodes one avatar's metadata; the result pairs the metadata with the
 * trace id used.
 */
class FetchAvatarMetadataJob(val context: String) {

    fun run(): Pair<CharacterMeta, String> {
        val networkError = AvatarNetworkError.INSTANCE
        val url = endpoint("https://" + AvatarSDK.getApiHost() + "/v2/avatar/" + context)
        // One trace id per call goes into the request header, the logs and every event, so
        // client and server records can be matched.
        val traceId = Telemetry.idGenerator.generateTraceId()
        AvatarTracker.info("Manager", "Fetching metadata from: $url (trace_id=$traceId)")
        val request = Request.Builder().url(url).header("x-sp-trace-id", traceId).build()
        val host = url.toHttpUrlOrNull()?.host
        // Start time for the duration metric, in milliseconds.
        val start = System.nanoTime()
        val response = try {
            BootstrapHttp.client.newCall(request).execute()
        } catch (e: CancellationException) {
            AvatarTracker.info("Manager", "Fetch avatar $context metadata cancelled")
            AvatarTracker.track(LogLevel.ALL, "fetch_avatar_metadata_cancelled",
                arrayOf("avatar_id" to context, "trace_id" to traceId), false)
            throw e
        } catch (e: Exception) {
            // Any other failure before a response records the duration with a null status, emits
            // a failure event, and surfaces as AvatarNetworkError with the cause attached.
            OtelMetrics.recordRequest("/v2/avatar/{id}", "GET", ((System.nanoTime() - start) / 1_000_000).toDouble(), null, host)
            AvatarTracker.track(LogLevel.ERROR, "fetch_avatar_metadata_failed",
                arrayOf("description" to e.toString(), "avatar_id" to context, "trace_id" to traceId), false)
            throw SdkException(networkError, networkError.message).apply { initCause(e) }
        }
        val code = response.code
        // The metric is recorded for every received response, whatever its status.
        OtelMetrics.recordRequest("/v2/avatar/{id}", "GET", ((System.nanoTime() - start) / 1_000_000).toDouble(), code, host)
        // A missing body is read as an empty string.
        val body = response.use { it.body?.string() ?: "" }
        if (code in 200..299) {
            // A 2xx response can still carry an errors array; its first entry becomes the failure.
            try {
                val errors = JSONObject(body).optJSONArray("errors")
                if (errors != null && errors.length() > 0) {
                    val error = errors.getJSONObject(0)
                    val message = error.optString("detail", "").ifEmpty { error.optString("title", "") }
                        .ifEmpty { error.optString("message", "Unknown server error") }
                    throw SdkException(networkError, "HTTP " + error.optInt("status", 0) + ": " + message)
                }
            } catch (e: SdkException) {
                throw e
            } catch (e: Exception) {
                // The body is not an error envelope; decode it as metadata below.
            }
            try {
                return AssetParser.parseAsset(body, context) to traceId
            } catch (e: Exception) {
                AvatarTracker.error("Manager", "Failed to decode metadata for avatar $context: ${e.message}")
                AvatarTracker.track(LogLevel.ERROR, "fetch_avatar_metadata_failed",
                    arrayOf("description" to "Decode failed: ${e.message}", "avatar_id" to context, "trace_id" to traceId), false)
                val dataError = AvatarDataError.AVATAR_DATA_INVALID
                throw SdkException(dataError, dataError.message).apply { initCause(e) }
            }
        }
        // A non-2xx status ends with a failure event and an AvatarNetworkError carrying the status.
        AvatarTracker.track(LogLevel.ERROR, "fetch_avatar_metadata_failed",
            arrayOf("description" to "HTTP $code: $body", "avatar_id" to context, "trace_id" to traceId), false)
        throw SdkException(networkError, "HTTP $code: $body")
    }
}
