// Stand-in for AndroidX lifecycle's LifecycleRegistry (minified): its current state and observer removal (no observers are kept).
package androidx.lifecycle;

public final class w_2 {
    public o_2 c = o_2.INITIALIZED;

    public void b(s_2 observer) {
    }
}
