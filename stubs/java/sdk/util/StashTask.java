// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package sdk.util;

import android.content.Context;
import statistic.StatisticTask;

public class StashTask implements Runnable {
    public StashTask(Context context, StatisticTask task, String eventExtras, String agcpAppId) {
    }

    @Override
    public void run() {
    }
}
