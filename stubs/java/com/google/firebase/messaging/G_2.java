// Stand-in for a minified Firebase Messaging class that MultiHandler kind 23 reads.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class G_2 {
    public TaskCompletionSource<Object> b;
}
