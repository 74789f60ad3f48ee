/*
 * Continuation for AvatarManager.loadAvatar, with fields for the call's working values such as the
 * file, timing values and the cache and refresh flags. On resumption it stores the result, sets
 * the sign bit of label and calls loadAvatar again with null, false and 0L for the other arguments
 * plus itself.
 */
package avatar;

import java.io.File;

public final class LoadAvatarContinuation extends suspending.BaseContinuation {
    public final AvatarManager owner;
    public Object listener;
    public Object body;
    public boolean fromCache;
    public File file;
    public Object destination;
    public boolean forceRefresh;
    public long timeoutMs;
    public String name;
    public long startMs;
    public String url;
    public Object state;
    public sync.LockHandle source;
    public Object Result;
    public int label;

    public LoadAvatarContinuation(AvatarManager owner, suspending.BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.Result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAvatar(null, null, null, false, 0L, 0L, null, this);
    }
}
