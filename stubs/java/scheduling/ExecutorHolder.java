// Stand-in for an ad SDK's app-events holder (minified: its lock and daily executor) that app/deviceid/DeviceIdProvider.kt uses.
package scheduling;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorHolder {
    private static final Object lock = new Object();
    public static ScheduledThreadPoolExecutor executor;

    public static Object getLock() {
        return lock;
    }

    public static ScheduledThreadPoolExecutor getExecutor() {
        return executor;
    }
}
