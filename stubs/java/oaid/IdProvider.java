// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package oaid;

import android.content.Context;

public interface IdProvider {
    IdResult getId(Context context);

    boolean isSupported(Context context);
}
