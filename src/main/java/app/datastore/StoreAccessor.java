/*
 * Store contract: a suspending updateData that takes a transform, and getData returning a Flow.
 */
package app.datastore;

import kotlin.jvm.functions.Function2;

public interface StoreAccessor {
    Object updateData(Function2 transform, kotlin.coroutines.Continuation completion);
    kotlinx.coroutines.flow.Flow getData();
}
