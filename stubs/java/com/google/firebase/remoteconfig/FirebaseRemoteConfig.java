// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (an AAR) that app.bridge.DispatchRunnable kind 23 names.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
}
