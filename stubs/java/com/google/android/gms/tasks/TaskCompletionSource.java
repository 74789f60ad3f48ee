// Stand-in for Play services' TaskCompletionSource (an AAR, not on Maven Central): called members only.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    public boolean trySetResult(TResult result) {
        return false;
    }
}
