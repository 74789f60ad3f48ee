// Stand-in for a minified androidx.fragment class (an AAR) that app.bridge.DispatchRunnable kind 10 calls; called members only, plainest bodies.
package androidx.fragment.app;

public class e_2 {
    public Info c;

    public static class Info {
        public Controller a;
    }

    public static class Controller {
        public void c(e_2 effect) {
        }
    }
}
