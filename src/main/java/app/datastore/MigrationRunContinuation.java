/*
 * Resumption record for MigrationRunner.runMigration; invokeSuspend puts the resumed value in
 * result, not in the separate value field, flags stateBits, and re-enters runMigration with null
 * and itself.
 */
package app.datastore;

public final class MigrationRunContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final MigrationRunner owner;

    public Migration state;
    public Object result;
    public MigrationRunner migrator;
    public Object value;
    public Object key;
    public int stateBits;

    public MigrationRunContinuation(MigrationRunner owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.runMigration(null, this);
    }
}
