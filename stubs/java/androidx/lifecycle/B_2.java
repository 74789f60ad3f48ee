// Stand-in for AndroidX lifecycle's LiveData.ObserverWrapper (minified): the observer, its active flag and the hooks A_2 fills.
package androidx.lifecycle;

public abstract class B_2 {
    public final E_2 a;
    public boolean active;

    public B_2(C liveData, E_2 observer) {
        this.a = observer;
    }

    public abstract boolean e();

    public boolean d(u_2 owner) {
        return false;
    }

    public void c() {
    }

    public void b(boolean active) {
        this.active = active;
    }
}
