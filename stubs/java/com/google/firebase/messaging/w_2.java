// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

public class w_2 {
    public w_2(Context context, Intent intent, Object callback) {
    }

    public Object o() {
        return null;
    }
}
