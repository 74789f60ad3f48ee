package avatar

import app.avatar.AssetDownloadError
import app.avatar.AvatarTracker
import app.avatar.OtelMetrics
import app.avatar.SdkException
import bootstrap.BootstrapHttp
import java.io.File
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import java.util.concurrent.ConcurrentHashMap

/**
 * Records the sizes of character asset URLs and reports them as one
 * /assets/character request metric.
 */
internal class CharacterAssetRequester {
    /**
     * Keyed by URL, so recording the same URL again replaces its earlier size.
     */
    private val urlSizes = ConcurrentHashMap<String, Int>()

    @Volatile
    private var clientVersion: String? = null

    /** Records the size for a URL (-1 when unknown) and keeps the first client version given. */
    fun recordUrl(url: String, clientVersion: String?, size: Int?) {
        // -1 marks an unknown size. Any such entry makes requestCharacter report no size.
        urlSizes[url] = size ?: -1
        // Once a version is stored, later ones are ignored.
        if (this.clientVersion == null && clientVersion != null) {
            this.clientVersion = clientVersion
        }
    }

    /** Reports a GET /assets/character request with the largest recorded size, or no size if any size is unknown. */
    fun requestCharacter(durationMs: Double) {
        // Nothing is cleared after reporting, so each call covers every URL recorded so far.
        val sizes = urlSizes.values.toList()
        if (sizes.isEmpty()) return
        // For example, sizes [100, 250] report 250, while [100, -1] report null.
        val size = if (sizes.any { it == -1 }) null else sizes.maxOrNull()
        OtelMetrics.recordRequest("/assets/character", "GET", durationMs, size, clientVersion)
    }

    companion object {
        /** Downloads one asset file into [dir]/[name]; a failed request or non-2xx status is an AssetDownloadError. */
        fun download(name: String, url: String?, dir: File, requester: CharacterAssetRequester?) {
            val file = File(dir, name)
            AvatarTracker.debug("Manager", "Downloading: $url -> ${file.name}")
            val request = Request.Builder().url(url!!).build()
            val host = url.toHttpUrlOrNull()?.host
            val response = try {
                BootstrapHttp.client.newCall(request).execute()
            } catch (e: Exception) {
                requester?.recordUrl(url, host, null)
                throw e
            }
            val code = response.code
            requester?.recordUrl(url, host, code)
            val error = AssetDownloadError.INSTANCE
            response.use {
                if (code !in 200..299) throw SdkException(error, error.message)
                file.parentFile?.mkdirs()
                val source = it.body?.byteStream() ?: throw SdkException(error, error.message)
                source.use { input -> file.outputStream().use { out -> input.copyTo(out) } }
            }
            AvatarTracker.debug("Manager", "Downloaded: ${file.name} (${file.length()} bytes)")
        }
    }
}
