package androidx.lifecycle;

public final class A_2 extends B_2 implements s_2 {
    public final C f;
    public final u_2 e;

    public A_2(C liveData, u_2 lifecycleOwner, E_2 observer) {
        super(liveData, observer);
        this.f = liveData;
        this.e = lifecycleOwner;
    }

    @Override
    public final boolean d(u_2 lifecycleOwner) {
        // Matches its owner by identity only.
        return this.e == lifecycleOwner;
    }

    @Override
    public final void c() {
        this.e.getLifecycle().b(this);
    }

    @Override
    public final boolean e() {
        // Active only while the owner is at least STARTED.
        return ((w_2) e.getLifecycle()).c.compareTo(o_2.STARTED) >= 0;
    }

    @Override
    public final void a(u_2 source, n_2 event) {
        o_2 currentState = ((w_2) e.getLifecycle()).c;
        // Once the owner is DESTROYED, the observer unregisters from the live data and dispatches
        // nothing more.
        if (currentState == o_2.DESTROYED) {
            this.f.removeObserver(a);
            return;
        }

        o_2 previousState = null;
        o_2 state = currentState;

        // Keep dispatching until the owner's state stops changing.
        while (previousState != state) {
            b(e());
            previousState = state;
            state = ((w_2) e.getLifecycle()).c;
        }
    }
}
