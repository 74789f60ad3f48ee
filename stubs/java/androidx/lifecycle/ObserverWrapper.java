// Stand-in for AndroidX lifecycle's LiveData.ObserverWrapper (minified B_2; top-level here): the observer, its active flag and the hooks LifecycleBoundObserver fills.
package androidx.lifecycle;

public abstract class ObserverWrapper {
    public final Observer mObserver;
    public boolean active;

    public ObserverWrapper(LiveData liveData, Observer observer) {
        this.mObserver = observer;
    }

    public abstract boolean shouldBeActive();

    public boolean isAttachedTo(LifecycleOwner owner) {
        return false;
    }

    public void detachObserver() {
    }

    public void activeStateChanged(boolean active) {
        this.active = active;
    }
}
