// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java and app.dispatch.DispatchTask (kind-switch fragments) call; called members only.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

public class w_2 {
    public Object c;
    public Object d;
    public Object e;

    public w_2(Context context, Intent intent, Object callback) {
    }

    public Object o() {
        return null;
    }
}
