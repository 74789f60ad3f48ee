// Stand-in for AndroidX lifecycle's LifecycleEventObserver (minified).
package androidx.lifecycle;

public interface s_2 {
    void a(u_2 source, n_2 event);
}
