// Stand-in for a minified media3 audio-routing listener that app.dispatch.DispatchTask kinds 11 and 12 call; called members only.
package com.google.firebase.messaging;

public class w_2 {
    public Object c;
    public Object d;
    public Object e;
}
