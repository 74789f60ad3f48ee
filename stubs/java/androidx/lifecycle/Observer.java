// Stand-in for AndroidX lifecycle's LiveData Observer (minified E_2; no member is called).
package androidx.lifecycle;

public interface Observer {
}
