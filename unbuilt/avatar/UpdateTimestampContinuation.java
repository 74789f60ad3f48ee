/*
 * Continuation for AvatarManager.updateTimestamp: on resumption it stores the result, sets the
 * sign bit of label and calls updateTimestamp again with null and itself.
 */
package avatar;

public final class UpdateTimestampContinuation extends suspending.BaseContinuation {
    public final AvatarManager owner;
    public sync.LockHandle source;
    public Object Result;
    public String name;
    public int label;

    public UpdateTimestampContinuation(AvatarManager owner, suspending.BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.Result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateTimestamp(null, this);
    }
}
