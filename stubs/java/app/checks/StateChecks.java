// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask calls; called members only.
package app.checks;

public final class StateChecks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
