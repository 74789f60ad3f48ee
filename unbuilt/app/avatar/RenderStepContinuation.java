/*
 * Continuation that saves a resumed result and re-enters RegionResolver2.resolveRegion.
 */
package app.avatar;

public final class RenderStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public int result;
    public final RegionResolver2 state;

    public RenderStepContinuation(
            RegionResolver2 resolver,
            kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.state = resolver;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        int bit = this.result;
        // Sets the sign bit of result and keeps its lower bits, before handing control back to
        // resolveRegion.
        this.result = Integer.MIN_VALUE | bit;

        RegionResolver2 resolver = this.state;
        // All four leading arguments are null; only this continuation carries the state needed to
        // resume.
        return resolver.resolveRegion(null, null, null, null,
                this);
    }
}
