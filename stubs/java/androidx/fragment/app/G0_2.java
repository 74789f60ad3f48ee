// Stand-in for a minified androidx.fragment class (an AAR) that app.bridge.DispatchRunnable kind 11 calls; called members only, plainest bodies.
package androidx.fragment.app;

public class G0_2 {
    public Fragment c;

    public static class Fragment {
        public Object getEnterTransitionCallback() {
            return null;
        }
    }
}
