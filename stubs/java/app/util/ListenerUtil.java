// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask calls; called members only.
package app.util;

public final class ListenerUtil {
    public static void dispatch(Object listeners, Object event) {
    }
}
