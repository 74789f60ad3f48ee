// Stand-in for Firebase Messaging's WithinAppServiceConnection.BindRequest (an AAR) that MultiHandler kind 23 and app.bridge.RenderTask's else branch read.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class WithinAppServiceConnection {
    public static class BindRequest {
        public android.content.Intent intent;
        public TaskCompletionSource<Object> taskCompletionSource;
    }
}
