// Stand-in for androidx.datastore-core (an AAR on Google's Maven only): the migration steps that MigrationContinuation and MigrationRunContinuation resume (not rebuilt).
package app.datastore;

public final class MigrationRunner {
    public Object migrate(Object value, kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("DataStore is not rebuilt");
    }

    public Object runMigration(Object value, kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("DataStore is not rebuilt");
    }
}
