// Stand-in for a minified class that stands for two library classes: a media3 audio-routing listener
// (app.dispatch.DispatchTask kinds 11 and 12) and an OAID service binder (app/mediacodec/TaggedWrapper.java).
// Called members only.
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
