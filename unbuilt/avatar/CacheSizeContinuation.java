/*
 * Continuation for AvatarManager.getCacheSizeBytes: on resumption it stores the result, sets the
 * sign bit of label and calls getCacheSizeBytes again with itself.
 */
package avatar;

public final class CacheSizeContinuation extends suspending.BaseContinuation {
    public final AvatarManager owner;
    public sync.LockHandle source;
    public Object result;
    public int label;

    public CacheSizeContinuation(AvatarManager avatarManager, suspending.BaseContinuation completion) {
        super(completion);
        this.owner = avatarManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCacheSizeBytes(this);
    }
}
