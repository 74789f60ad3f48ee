// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package uniqueid;

import identity.UniqueId;

public class UniqueIdCache {
    public static final Object lock = new Object();
    public static UniqueId cached;

    public UniqueIdCache(int kind) {
    }
}
