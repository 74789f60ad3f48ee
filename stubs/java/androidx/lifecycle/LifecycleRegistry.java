// Stand-in for a class of AndroidX lifecycle-runtime (an AAR; also minified w_2) that app.bridge.RenderTask kind 25 calls and LifecycleBoundObserver reads the state of; called members only, plainest bodies (no observers are kept).
package androidx.lifecycle;

public class LifecycleRegistry extends Lifecycle {
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public void handleLifecycleEvent(Lifecycle.Event event) {
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return state;
    }
}
