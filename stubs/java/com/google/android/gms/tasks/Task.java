// Stand-in for Play services' Task (an AAR, not on Maven Central): called members only.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;
}
