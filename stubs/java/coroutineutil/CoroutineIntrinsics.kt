// Stand-in for a minified library class (kotlinx-coroutines / stdlib internals, androidx insets) that app/platform/PlatformUtils.kt calls; called members only.
package coroutineutil

import kotlin.coroutines.Continuation

object CoroutineIntrinsics {
    fun <R, T> startUndispatched(block: suspend R.() -> T, receiver: R, completion: Continuation<T>): Any? = null
}
