// Stand-in for kotlin's CoroutineSingletons, renamed as ProcessFrameCoroutine names it.
package app.intrinsics;

public enum SuspendState {
    COROUTINE_SUSPENDED
}
