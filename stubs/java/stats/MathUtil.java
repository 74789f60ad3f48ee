// Stand-in for a minified Alipay SDK statistics helper (a payment service, not rebuilt) that task/MultiTask.kt kind 3 calls; it records nothing.
package stats;

import android.app.Activity;

import statistic.StatisticTask;

public class MathUtil {
    public static void trackActivity(StatisticTask task, Activity activity, String event) {
    }
}
