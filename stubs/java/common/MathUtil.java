// Stand-in for a minified media-library class that MultiHandler's library branches call; called members only, plainest bodies.
package common;

public final class MathUtil {
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
