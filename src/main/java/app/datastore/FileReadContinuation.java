/*
 * Resumption record for a FileStorage read, with key and FileInputStream fields; invokeSuspend
 * saves the resumed value, flags stateBits, and re-enters the static FileStorage.a with the owner
 * and itself.
 */
package app.datastore;

import java.io.FileInputStream;

public final class FileReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final FileStorage owner;

    public Object key;
    public FileInputStream stream;
    public Object value;
    public int stateBits;

    public FileReadContinuation(FileStorage owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        return FileStorage.a(this.owner, this);
    }
}
