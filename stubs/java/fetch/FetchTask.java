// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package fetch;

import android.content.Context;
import uniqueid.UniqueIdCache;

public class FetchTask implements Runnable {
    public FetchTask(int kind, Context context, UniqueIdCache callback, boolean flag) {
    }

    @Override
    public void run() {
    }
}
