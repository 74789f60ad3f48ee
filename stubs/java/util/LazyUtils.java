// Stand-in for a minified Firebase Sessions class that app.notification.NotificationParams kind 18 names.
package util;

public final class LazyUtils {
    public static Object createLazy(Object factory) {
        return null;
    }
}
