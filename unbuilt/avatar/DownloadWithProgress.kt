/*
 * Downloads one named file into a directory on the IO dispatcher. When a callback is given, it
 * then increments the shared counter and reports a progress fraction.
 */
package avatar

import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.downloadWithProgress(
    entry: Pair<String, String>,
    directory: File,
    client: AudioCodec,
    onProgress: (suspend (Logger3) -> Unit)?,
    completed: AtomicInteger,
    pending: List<*>
) {
    val (fileName, url) = entry
    val target = File(directory, fileName)
    withContext(Dispatchers.IO) {
        downloadFileJob(
            client = client,
            url = url,
            target = target
        )
    }
    if (onProgress != null) {
        val done = completed.incrementAndGet()
        val sum = pending.size + 1
        // For example, done 2 with 3 pending gives (2 + 1) / 4 = 0.75.
        val p = (done + 1f) / sum
        onProgress(Logger3(p))
    }
}
