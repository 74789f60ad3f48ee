// Stand-in for Play services' LifecycleCallback (an AAR, not on Maven Central) that task/MultiTask.kt kind 2 calls; called members only.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class LifecycleCallback {
    public void onCreate(Bundle savedState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
