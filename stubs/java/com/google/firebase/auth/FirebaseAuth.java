// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package com.google.firebase.auth;

import appcore.AppHandle;
import auth.ActionSettings;

public class FirebaseAuth {
    public Object a;
    public Backend e = new Backend();
    public String i;

    public static FirebaseAuth getInstance(AppHandle app) {
        return new FirebaseAuth();
    }

    public static class Backend {
        public Object zza(Object app, ActionSettings settings, String token) {
            return null;
        }
    }
}
