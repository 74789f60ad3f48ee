// Stand-in for androidx.datastore-preferences' Preferences (an AAR on Google's Maven only): its Key (minified f0.e_2) that ResultHandler's kind 4 casts to.
package androidx.datastore.preferences.core;

public abstract class Preferences {
    public static final class Key<T> {
    }
}
