/*
 * Ties a LiveData observer to its owner's lifecycle: it is active while the owner is at least
 * STARTED, unhooks itself from that lifecycle on detach, and leaves the LiveData once the owner is
 * destroyed.
 */
package androidx.lifecycle;

public final class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
    public final LiveData liveData;
    public final LifecycleOwner mOwner;

    public LifecycleBoundObserver(LiveData liveData, LifecycleOwner lifecycleOwner, Observer observer) {
        super(liveData, observer);
        this.liveData = liveData;
        this.mOwner = lifecycleOwner;
    }

    @Override
    public final boolean isAttachedTo(LifecycleOwner lifecycleOwner) {
        return this.mOwner == lifecycleOwner;
    }

    @Override
    public final void detachObserver() {
        this.mOwner.getLifecycle().removeObserver(this);
    }

    @Override
    public final boolean shouldBeActive() {
        // Only STARTED and RESUMED order at or above STARTED.
        return ((LifecycleRegistry) mOwner.getLifecycle()).state.compareTo(Lifecycle.State.STARTED) >= 0;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle.State currentState = ((LifecycleRegistry) mOwner.getLifecycle()).state;
        if (currentState == Lifecycle.State.DESTROYED) {
            // A destroyed owner gets no further activity changes; the observer is removed instead.
            this.liveData.removeObserver(mObserver);
            return;
        }

        Lifecycle.State previousState = null;
        Lifecycle.State state = currentState;

        // Keep dispatching until the owner's state stops changing.
        while (previousState != state) {
            activeStateChanged(shouldBeActive());
            previousState = state;
            // Re-reading after each dispatch catches a state change made during it.
            state = ((LifecycleRegistry) mOwner.getLifecycle()).state;
        }
    }
}
