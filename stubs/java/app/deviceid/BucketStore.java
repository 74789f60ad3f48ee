// Stand-in for the library's day-bucket store whose count key and bucket name ResultHandler's kind 4 uses.
package app.deviceid;

import androidx.datastore.preferences.core.Preferences;

public final class BucketStore {
    public static final Preferences.Key<Long> countKey = new Preferences.Key<>();

    public String bucketFor(long millis) {
        return "";
    }
}
