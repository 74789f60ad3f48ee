package avatar

import app.avatar.OtelMetrics
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
        /** Downloads one asset file into [dir]/[name] through [DownloadFileJob]. */
        @Suppress("UNCHECKED_CAST")
        suspend fun download(name: String, url: String?, dir: File, requester: CharacterAssetRequester?) {
            withContext(Dispatchers.IO, DownloadFileJob(url, File(dir, name), requester, null) as suspend CoroutineScope.() -> Any?)
        }
    }
}
