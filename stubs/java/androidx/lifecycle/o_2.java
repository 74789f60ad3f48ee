// Stand-in for AndroidX lifecycle's Lifecycle.State (minified), in its order.
package androidx.lifecycle;

public enum o_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
