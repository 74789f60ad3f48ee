/*
 * Forwards the request to AvatarManager.loadAvatar and returns its result; loadCharacterCached
 * runs it inside the shared Deferred for a character.
 */
package avatar

import app.avatar.TelemetrySink
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadCharacterTask(
    characterId: String,
    meta: CharacterMeta,
    onProgress: (suspend (Logger3) -> Unit)?,
    forceReload: Boolean,
    mode: String,
    timeoutMs: Long,
    delayMs: Long,
    telemetry: TelemetrySink
) = AvatarManager.loadAvatar(
    characterId = characterId,
    onProgress = onProgress,
    meta = meta,
    forceReload = forceReload,
    timeoutMs = timeoutMs,
    delayMs = delayMs,
    telemetry = telemetry
)
