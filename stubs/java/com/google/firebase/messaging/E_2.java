// Stand-in for a minified Firebase Messaging class that MultiHandler kind 22 calls; plainest body.
package com.google.firebase.messaging;

import android.content.Intent;

public final class E_2 {
    public static void b(Intent intent) {
    }
}
