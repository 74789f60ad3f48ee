// Stand-in for AndroidX lifecycle's LiveData (minified C): observer removal (no observers are kept).
package androidx.lifecycle;

public class LiveData {
    public void removeObserver(Observer observer) {
    }
}
