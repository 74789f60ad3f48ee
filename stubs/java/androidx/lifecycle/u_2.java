// Stand-in for AndroidX lifecycle's LifecycleOwner (minified; the AAR-era names are not on Maven Central).
package androidx.lifecycle;

public interface u_2 {
    w_2 getLifecycle();
}
