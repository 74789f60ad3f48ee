/*
 * Continuation that saves a resumed result and re-enters AvatarSdk.resolveBenchmark.
 */
package app.avatar;

public final class StepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public int result;
    public final AvatarSdk participant;

    public StepContinuation(AvatarSdk avatarSdk,
                            kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.participant = avatarSdk;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        int bit = this.result;
        // Sets the sign bit of result and keeps its lower bits, before resolveBenchmark runs again
        // with this continuation.
        this.result = Integer.MIN_VALUE | bit;
        AvatarSdk participant = this.participant;
        return participant.resolveBenchmark(this);
    }
}
