/*
 * Holds the ProviderFactory for storage and a fixed corruption handler function; activeStores and
 * lock are static, so every instance shares one set and one lock.
 */
package app.datastore;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

public final class DataStoreRegistry {

    public static final LinkedHashSet activeStores = new LinkedHashSet();

    public static final Object lock = new Object();

    public final Function1 corruptionHandler = app.datastore.T_2.f;

    public final ProviderFactory storage;

    public DataStoreRegistry(ProviderFactory storage) {
        this.storage = storage;
    }
}
