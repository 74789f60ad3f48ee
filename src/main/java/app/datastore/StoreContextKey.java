package app.datastore;

public final class StoreContextKey implements l8.i_2 {
    /**
     * Single key instance; equals is not overridden, so keys compare by identity.
     */
    public static final StoreContextKey KEY = new StoreContextKey();
}
