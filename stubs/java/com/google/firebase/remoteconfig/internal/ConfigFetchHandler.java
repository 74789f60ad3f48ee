// Stand-in for Firebase Remote Config's ConfigFetchHandler (an AAR): the minified member MultiHandler calls, plainest body.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }

    public static Task<?> b(FetchResponse response, ConfigContainer container) {
        return null;
    }
}
