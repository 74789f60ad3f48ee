/*
 * Resumption record for MigrationRunner.migrate, with state, migrator and changed fields;
 * invokeSuspend saves the resumed value, flags stateBits, and re-enters migrate with a null first
 * argument and itself.
 */
package app.datastore;

public final class MigrationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final MigrationRunner owner;

    public FileStorage state;
    public Object value;
    public MigrationRunner migrator;
    public boolean changed;
    public int stateBits;

    public MigrationContinuation(MigrationRunner owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.migrate(null, this);
    }
}
