// Stand-in for a minified library class (kotlinx-coroutines / stdlib internals, androidx insets) that app/platform/PlatformUtils.kt calls; called members only.
package scope

import coroutines.CompletedExceptionally
import kotlin.coroutines.Continuation

abstract class JobCoroutine<T> : Continuation<T> {
    fun completeExceptionally(state: CompletedExceptionally) {}

    fun makeCompletingOnce(proposedUpdate: Any?): Any? = null

    fun afterCompletion() {}
}
