// Stand-in for a minified media3 clock-sync class that app.notification.NotificationParams calls; called members only.
package clock;

public final class NtpClock {
    public static final Object lock = new Object();
    public static boolean initialized;
    public static long offsetMs;
}
