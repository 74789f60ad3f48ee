// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package collect;

import android.content.Context;

public class CollectTask implements Runnable {
    public CollectTask(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
