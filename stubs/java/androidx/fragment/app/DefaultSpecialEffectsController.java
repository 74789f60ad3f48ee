// Stand-in for AndroidX fragment's DefaultSpecialEffectsController (an AAR): its AnimationEffect (minified e_2), AnimationInfo and TransitionEffect (minified n_2) that app.bridge.DispatchRunnable kinds 10 and 11 use; called members only.
package androidx.fragment.app;

public class DefaultSpecialEffectsController {
    public static class AnimationInfo {
        public SpecialEffectsController.Operation operation;
    }

    public static class AnimationEffect extends SpecialEffectsController.Effect {
        public AnimationInfo animationInfo;
    }

    public static class TransitionEffect extends SpecialEffectsController.Effect {
        public boolean isPop;
    }
}
