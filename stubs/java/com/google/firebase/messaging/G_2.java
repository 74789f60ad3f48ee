// Stand-in for a minified Firebase Messaging class that MultiHandler kind 23 and app.bridge.RenderTask's else branch read.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class G_2 {
    public android.content.Intent a;
    public TaskCompletionSource<Object> b;
}
