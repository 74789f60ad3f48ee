// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package statistic;

import sdk.util.DataRecord;

public class StatisticTask {
    public DataRecord record;
    public android.content.Context context;
}
