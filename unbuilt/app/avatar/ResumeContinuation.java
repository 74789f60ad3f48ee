/*
 * Resumption record for AvatarSdk.checkDeviceSupport, with savedText, extra and flag fields;
 * invokeSuspend saves the resumed value in result, sets the sign bit of stateBits, and calls
 * checkDeviceSupport again with itself.
 */
package app.avatar;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    /** The enclosing SDK instance. */
    public final AvatarSdk owner;

    public Object result;
    public int stateBits;

    public String savedText;
    public String extra;
    public boolean flag;

    public ResumeContinuation(AvatarSdk owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.checkDeviceSupport(this);
    }
}
