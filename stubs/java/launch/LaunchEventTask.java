// Stand-in for the attribution SDK's launch-event sender (an ad service, not rebuilt) that
// SessionCompatHelper.initAnalytics starts: it sends and reports nothing.
package launch;

import android.content.Context;

public class LaunchEventTask implements Runnable {
    public LaunchEventTask(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
