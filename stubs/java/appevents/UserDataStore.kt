// Stand-in for a minified Facebook SDK object that app.bridge.RenderTask kind 17 calls; called members only, plainest bodies.
package appevents

import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean

object UserDataStore {
    val initialized = AtomicBoolean()
    var externalUserData: Any? = null
    var internalUserData: Any? = null

    fun initStore() {}

    fun updateUserData(userData: Bundle) {}

    fun writeToCache(key: String, value: String) {}
}
