/*
 * Resumption record for Migration.write, with output and temporary FileOutputStream fields;
 * invokeSuspend saves the resumed value and calls write again with null and itself.
 */
package app.datastore;

import java.io.FileOutputStream;

public final class FileWriteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final Migration owner;

    public FileOutputStream outStream;
    public FileOutputStream tempStream;
    public Object value;
    public int stateBits;

    public FileWriteContinuation(Migration owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sets only the sign bit: a stateBits of 1 becomes -2147483647.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.write(null, this);
    }
}
