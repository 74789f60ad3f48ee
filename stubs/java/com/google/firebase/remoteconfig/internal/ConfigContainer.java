// Stand-in for Firebase Remote Config's ConfigContainer (an AAR).
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
