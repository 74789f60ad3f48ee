// Stand-in for AndroidX fragment's Fragment (an AAR; nested in the minified G0_2 before) whose enter transition callback app.bridge.DispatchRunnable kind 11 asks for; called members only, plainest bodies.
package androidx.fragment.app;

public class Fragment {
    public Object getEnterTransitionCallback() {
        return null;
    }
}
