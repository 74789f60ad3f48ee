package androidx.lifecycle;

import java.util.HashMap;

public final class e_2 implements s_2 {
    public final int a;
    public final Object b;

    /**
     * kind 0 treats payload as i_2[]; any other kind treats it as a Q run once.
     */
    public e_2(Object payload, int kind) {
        this.a = kind;
        this.b = payload;
    }

    @Override
    public final void a(u_2 source, n_2 event) {
        switch (a) {
            case 0: {
                new HashMap<>();
                i_2[] objectArrayValues = ((i_2[]) b);
                i_2 methodCallInfo;
                if (objectArrayValues.length > 0) {
                    methodCallInfo = objectArrayValues[0];
                    throw null;
                }
                if (objectArrayValues.length > 0) {
                    methodCallInfo = objectArrayValues[0];
                    throw null;
                }
                return;
            }

            default: {
                // Accepts only ON_CREATE, because the observer removes itself after its first
                // event.
                if (event != n_2.ON_CREATE) {
                    throw new IllegalStateException("Next event must be ON_CREATE, it was " + event);
                }
                // One-shot observer: unregister itself before running the payload.
                source.getLifecycle().b(this);
                ((Q) b).b();
            }
        }
    }
}
