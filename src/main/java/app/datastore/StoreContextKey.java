/*
 * Coroutine context key type; KEY is a shared instance for lookups by key.
 */
package app.datastore;

public final class StoreContextKey implements kotlin.coroutines.CoroutineContext.Key {
    public static final StoreContextKey KEY = new StoreContextKey();
}
