// Stand-in for AndroidX fragment's SpecialEffectsController (an AAR): its Operation (minified G0_2, and e_2's Controller) that app.bridge.DispatchRunnable kinds 10 and 11 use; called members only, plainest bodies.
package androidx.fragment.app;

public abstract class SpecialEffectsController {
    public static class Operation {
        public Fragment fragment;

        public void completeEffect(Effect effect) {
        }
    }

    public static class Effect {
    }
}
