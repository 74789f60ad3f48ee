package cache

import java.util.concurrent.ConcurrentHashMap

/** Results kept for the SDK's lifetime; AvatarSDK.initialize clears them. */
object ResultCache {
    val entries = ConcurrentHashMap<String, Any>()
}
