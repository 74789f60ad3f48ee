// Stand-in for gson's JsonIOException under its minified name, thrown by app.notification.NotificationParams.
package com.google.gson;

public class g_2 extends RuntimeException {
    public g_2(String message) {
        super(message);
    }
}
