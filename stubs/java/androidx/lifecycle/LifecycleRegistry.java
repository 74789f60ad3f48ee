// Stand-in for a class of AndroidX lifecycle-runtime (an AAR) that app.bridge.RenderTask kind 25 calls; called members only, plainest bodies.
package androidx.lifecycle;

public class LifecycleRegistry {
    public void handleLifecycleEvent(Lifecycle.Event event) {
    }
}
