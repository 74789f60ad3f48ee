/*
 * Continuation for AvatarManager.clearAll: on resumption it stores the result, sets the sign bit
 * of label and calls clearAll again with itself.
 */
package avatar;

public final class ClearAllContinuation extends suspending.BaseContinuation {
    public final AvatarManager owner;
    public sync.LockHandle source;
    public Object result;
    public int label;

    public ClearAllContinuation(AvatarManager owner, suspending.BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.clearAll(this);
    }
}
