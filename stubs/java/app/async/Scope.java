// Stand-in for kotlinx-coroutines' CoroutineScope, renamed as the decompiled ProcessFrameCoroutine casts to it (no member is called).
package app.async;

public interface Scope {
}
