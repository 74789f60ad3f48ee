// Stand-in for Google Play services' Tasks (an AAR, not on Maven Central) that app/deviceid/DeviceIdProvider.kt calls; called members only.
package com.google.android.gms.tasks;

public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        return null;
    }
}
