// Stand-in for kotlin's Continuation, renamed as ProcessFrameCoroutine names it (no member is called).
package app.continuation;

public interface CoroutineContinuation {
}
