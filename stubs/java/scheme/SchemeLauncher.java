// Stand-in for a minified Alipay SDK class (scheme start; a payment service, not rebuilt) that task/MultiTask.kt kind 3 uses; called members only.
package scheme;

import android.app.Activity;

import statistic.StatisticTask;

public class SchemeLauncher {
    public Activity activity;
    public StatisticTask session;
    public String result;
}
