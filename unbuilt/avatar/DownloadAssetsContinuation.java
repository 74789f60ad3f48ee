/*
 * Continuation for AvatarManager.downloadAssets, with fields for the call's working values such as
 * the pending and completed collections, an iterator, a timestamp and a flag. On resumption it
 * stores the result, sets the sign bit of label and calls downloadAssets again with null and false
 * for the other arguments plus itself.
 */
package avatar;

import java.util.Collection;
import java.util.Iterator;

public final class DownloadAssetsContinuation extends suspending.BaseContinuation {
    public final AvatarManager owner;
    public CharacterAssetRequester current;
    public Object tempFile;
    public Object meta;
    public Collection pending;
    public long timestamp;
    public Object onProgress;
    public Object cacheFile;
    public boolean flag;
    public Object directory;
    public Collection completed;
    public Iterator iterator;
    public String name;
    public Object Result;
    public int label;

    public DownloadAssetsContinuation(AvatarManager owner, suspending.BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.Result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.downloadAssets(null, null, null, null, false, this);
    }
}
