/*
 * Continuation for AvatarManager.clearAvatar: on resumption it stores the result, sets the sign
 * bit of label and calls clearAvatar again with null and itself.
 */
package avatar;

public final class ClearAvatarContinuation extends suspending.BaseContinuation {
    public final AvatarManager owner;
    public sync.LockHandle source;
    public String name;
    public Object Result;
    public int label;

    public ClearAvatarContinuation(AvatarManager owner, suspending.BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Result = obj;
        label |= Integer.MIN_VALUE;
        return owner.clearAvatar(null, this);
    }
}
