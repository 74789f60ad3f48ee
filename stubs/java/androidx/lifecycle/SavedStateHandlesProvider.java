// Stand-in for AndroidX lifecycle's SavedStateHandlesProvider (minified Q), whose restore e_2 runs once on ON_CREATE.
package androidx.lifecycle;

public interface SavedStateHandlesProvider {
    void performRestore();
}
