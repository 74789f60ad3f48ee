// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package clickstore;

import android.content.Context;
import click.ClickInfo;

public class ClickStore {
    public static void save(Context context, ClickInfo info) {
    }

    public static ClickInfo load(Context context) {
        return new ClickInfo(null, null, null, 0);
    }
}
