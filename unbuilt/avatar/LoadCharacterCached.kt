/*
 * Shares one Deferred per character id through AvatarManager.inFlight, with
 * AvatarManager.downloadMutex guarding the lookup. The shared job is awaited after the lock is
 * released.
 */
package avatar

import app.avatar.TelemetrySink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock

public suspend fun CoroutineScope.loadCharacterCached(
    characterId: String,
    meta: CharacterMeta,
    onProgress: (suspend (Logger3) -> Unit)?,
    forceReload: Boolean,
    mode: String,
    timeoutMs: Long,
    delayMs: Long,
    telemetry: TelemetrySink
): Any? = AvatarManager.downloadMutex.withLock {
    // One shared load per character; the lock only guards picking the job.
    AvatarManager.inFlight.getOrPut(characterId) {
        // A caller that finds an existing entry reuses that job and the arguments it started with,
        // so its own meta and forceReload are ignored.
        async {
            loadCharacterTask(
                characterId = characterId,
                meta = meta,
                onProgress = onProgress,
                forceReload = forceReload,
                mode = mode,
                timeoutMs = timeoutMs,
                delayMs = delayMs,
                telemetry = telemetry
            )
        }
    }
}.await()
