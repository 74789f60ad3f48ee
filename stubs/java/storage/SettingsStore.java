package storage;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Map;

/** Stand-in for a minified library's settings helper: empty-string check and a batch write to private preferences. */
public final class SettingsStore {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static void putAll(Context context, String name, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, 0).edit();
        for (Map.Entry<String, String> e : values.entrySet()) editor.putString(e.getKey(), e.getValue());
        editor.apply();
    }
}
