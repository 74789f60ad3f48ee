// Stand-in for a minified library class (kotlinx-coroutines / stdlib internals, androidx insets) that app/platform/PlatformUtils.kt calls; called members only.
package intrinsics

object CoroutineSingletons {
    val COROUTINE_SUSPENDED = Any()
}
