// Stand-in for the library's day-bucket store whose count key and bucket name ResultHandler's kind 4 uses.
package app.deviceid;

import f0.e_2;

public final class BucketStore {
    public static final e_2<Long> countKey = new e_2<>();

    public String bucketFor(long millis) {
        return "";
    }
}
