// Stand-in for Firebase Performance's ApplicationProcessState enum (an AAR) that app.bridge.DispatchRunnable kinds 15-17 name.
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND
}
