// Stand-in for androidx.datastore-preferences' MutablePreferences (an AAR on Google's Maven only; minified f0.b_2) that ResultHandler's kind 4 reads (asMap), removes from and sets.
package androidx.datastore.preferences.core;

import java.util.Map;

public final class MutablePreferences extends Preferences {
    public Map<Preferences.Key<?>, Object> asMap() {
        return Map.of();
    }

    public void remove(Preferences.Key<?> key) {
    }

    public <T> void set(Preferences.Key<T> key, T value) {
    }
}
