/*
 * Resume state for AvatarSdk.prepareBenchmark. When resumed, it stores the result, sets the top
 * bit of label and calls prepareBenchmark again with itself.
 */
package app.avatar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public InitContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        AvatarSdk avatarSdk = AvatarSdk.INSTANCE;
        return AvatarSdk.prepareBenchmark(this);
    }
}
