// Stand-in for a minified androidx.fragment class (an AAR) that app.bridge.DispatchRunnable kind 11 reads.
package androidx.fragment.app;

public class n_2 {
    public boolean o;
}
