// Stand-in for a minified Firebase Messaging class (an AAR): the suspend methods that two frames resume (not rebuilt).
package com.google.firebase.messaging;

public class w_2 {
    public Object M(l8.e_2 continuation) {
        throw new UnsupportedOperationException("Firebase is not rebuilt");
    }

    public Object v(l8.e_2 continuation) {
        throw new UnsupportedOperationException("Firebase is not rebuilt");
    }
}
