// Stand-in for a minified OpenTelemetry SDK helper that app.notification.NotificationParams kind 10 calls.
package arrays;

import java.util.List;

public final class ArrayLists {
    public static double[] toDoubleArray(List<?> list) {
        return new double[0];
    }

    public static int indexOfLong(double[] boundaries, long value) {
        return 0;
    }

    public static int indexOfDouble(double[] boundaries, double value) {
        return 0;
    }
}
