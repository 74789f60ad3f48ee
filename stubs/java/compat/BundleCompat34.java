// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package compat;

import android.os.Bundle;
import android.os.Parcelable;

public class BundleCompat34 {
    public static Object getParcelable(Bundle bundle, String key, Class<? extends Parcelable> cls) {
        return bundle.getParcelable(key, cls);
    }
}
