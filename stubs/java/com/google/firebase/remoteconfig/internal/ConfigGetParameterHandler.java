// Stand-in for Firebase Remote Config's ConfigGetParameterHandler (an AAR, minified members) that app.bridge.DispatchRunnable kind 18 calls; plainest body.
package com.google.firebase.remoteconfig.internal;

import config.ConfigStore;

public class ConfigGetParameterHandler {
    public static void a(ConfigStore handler, String key, ConfigContainer container) {
    }
}
