// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java and app.dispatch.DispatchTask (kind-switch fragments) call, and whose suspend methods M and v two datastore frames resume (not rebuilt); called members only.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

public class w_2 {
    public Object c;
    public Object d;
    public Object e;

    public w_2(Context context, Intent intent, Object callback) {
    }

    /** The fetched app settings that app/audio/BackgroundTask.kt's kind 3 builds. */
    public w_2(boolean implicitLogging, String nuxContent, int sessionTimeout, Object loginOptions, Object dialogConfigs,
            boolean featureBit8, Object classification, String bookmarkIconUrl, String menuIconUrl, boolean featureBit16,
            boolean featureBit32, Object eventMapping, String updateMessage, Object currencyParams, Object valueParams,
            Object dedupParams, Object testDedupParams, Long dedupWindowMillis) {
    }

    public Object o() {
        return null;
    }

    public Object M(kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("Firebase is not rebuilt");
    }

    public Object v(kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("Firebase is not rebuilt");
    }
}
