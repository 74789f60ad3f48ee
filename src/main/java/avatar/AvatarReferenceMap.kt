/*
 * Caches avatar assets by key through weak references and tracks their release with phantom
 * references. Each put first drains AvatarManager.referenceQueue, dropping enqueued
 * KeyedPhantomRef entries from AvatarManager.loadRegistry, then registers a fresh phantom
 * reference for the new asset before storing the entry.
 */
package avatar

import app.avatar.AvatarAsset2
import app.avatar.AvatarTracker
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class AvatarReferenceMap : ConcurrentHashMap<String, WeakReference<AvatarAsset2>>() {

    override fun put(key: String, value: WeakReference<AvatarAsset2>): WeakReference<AvatarAsset2>? {
        // Drain avatars that were released since the last insert.
        while (true) {
            // The poll does not block, so the loop ends as soon as the queue is empty.
            val ref = AvatarManager.referenceQueue.poll() ?: break
            when (ref) {
                is KeyedPhantomRef -> {
                    AvatarManager.loadRegistry.remove(ref)
                    AvatarTracker.info("Manager", "Avatar ${ref.key} released from reference queue")
                }

                else -> {
                    AvatarTracker.warn("Manager", "Got a ref from reference queue that is not an AvatarReference, $ref")
                }
            }
        }

        // An asset whose weak reference has already been cleared gets no phantom entry.
        value.get()?.let { instance ->
            val phantomReference = KeyedPhantomRef(instance, AvatarManager.referenceQueue)
            AvatarManager.loadRegistry[phantomReference] = true
        }
        AvatarTracker.info("Manager", "Avatar $key cached into memory")
        return super.put(key, value)
    }
}
