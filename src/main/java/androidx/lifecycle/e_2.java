/*
 * Lifecycle observer whose behavior is fixed by the kind code given at construction. For any
 * nonzero kind it acts once at creation: it accepts only ON_CREATE, removes itself from the
 * source's lifecycle and restores saved state through the provider payload.
 */
package androidx.lifecycle;

import java.util.HashMap;

public final class e_2 implements LifecycleEventObserver {
    public final int a;
    public final Object b;

    /**
     * kind 0 treats payload as GeneratedAdapter[]; any other kind treats it as a SavedStateHandlesProvider run once.
     */
    public e_2(Object payload, int kind) {
        this.a = kind;
        this.b = payload;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (a) {
            // With an empty adapter array, kind 0 returns without doing anything.
            case 0: {
                new HashMap<>();
                GeneratedAdapter[] objectArrayValues = ((GeneratedAdapter[]) b);
                GeneratedAdapter adapter;
                if (objectArrayValues.length > 0) {
                    adapter = objectArrayValues[0];
                    throw null;
                }
                if (objectArrayValues.length > 0) {
                    adapter = objectArrayValues[0];
                    throw null;
                }
                return;
            }

            default: {
                // Any other first event throws IllegalStateException before the observer is
                // removed or the restore runs.
                if (event != Lifecycle.Event.ON_CREATE) {
                    throw new IllegalStateException("Next event must be ON_CREATE, it was " + event);
                }
                // One-shot observer: unregister itself before running the payload.
                source.getLifecycle().removeObserver(this);
                ((SavedStateHandlesProvider) b).performRestore();
            }
        }
    }
}
