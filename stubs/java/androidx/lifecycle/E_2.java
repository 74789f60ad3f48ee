// Stand-in for AndroidX lifecycle's LiveData Observer (minified; no member is called).
package androidx.lifecycle;

public interface E_2 {
}
