// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package oaidvendor;

import android.content.Context;

public class SupportFlag {
    public SupportFlag(int kind) {
    }

    public Object get() {
        return null;
    }

    public Object get(Context context) {
        return null;
    }
}
