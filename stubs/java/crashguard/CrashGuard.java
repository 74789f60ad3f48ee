// Stand-in for a minified Facebook SDK class that app.bridge.RenderTask kinds 17 and 20 call; called members only, plainest bodies.
package crashguard;

public class CrashGuard {
    public static boolean isCrashing(Object target) {
        return false;
    }
}
