// Stand-in for a minified Play-services lifecycle callback (an AAR, not on Maven Central) that task/MultiTask.kt kind 2 calls; called members only.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class l_2 {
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
