// Stand-in for Google Play services' Tasks class (an AAR, not on Maven Central) that TaggedWrapper and DispatchTask call; called members only.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    public void setResult(T result) {
    }

    public boolean trySetResult(T result) {
        return false;
    }
}
