// Stand-in for AndroidX lifecycle's LiveData (minified): observer removal (no observers are kept).
package androidx.lifecycle;

public class C {
    public void removeObserver(E_2 observer) {
    }
}
