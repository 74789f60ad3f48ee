// Stand-in for kotlin's SuspendLambda, renamed as ProcessFrameCoroutine names it: a suspend lambda's frame.
package app.coroutines;

import app.continuation.CoroutineContinuation;

public abstract class SuspendLambda implements CoroutineContinuation {
    public SuspendLambda(int arity, CoroutineContinuation completion) {
    }

    public abstract CoroutineContinuation create(Object value, CoroutineContinuation completion);

    public abstract Object invokeSuspend(Object result);
}
