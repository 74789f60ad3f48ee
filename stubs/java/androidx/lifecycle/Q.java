// Stand-in for the minified AndroidX callback that e_2 runs once on ON_CREATE.
package androidx.lifecycle;

public interface Q {
    void b();
}
