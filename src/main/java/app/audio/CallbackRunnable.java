/*
 * Carries a kind code, a payload and a boolean so that one Runnable class can hold two deferred
 * actions, and run casts the payload according to the kind. Kind 0 passes the boolean to a Kotlin
 * one-argument function. Any other kind treats the payload as a wrapper whose secondary object is
 * a player callback, and updates that player's flag.
 */
package app.audio;

import kotlin.jvm.functions.Function1;

import app.bridge.FlagEvent;
import app.bridge.PlayerCallback;
import app.bridge.PlayerCore;
import app.mediacodec.TaggedWrapper;
import media.AudioConstants;
import output.MessageFactory;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final boolean flag;

    public CallbackRunnable(int i, Object obj, boolean z) {
        this.kind = i;
        this.payload = obj;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        boolean z = this.flag;
        Object obj = this.payload;
        switch (i) {
            case 0:
                ((Function1) obj).invoke(Boolean.valueOf(z));
                return;
            default:
                TaggedWrapper taggedWrapper = (TaggedWrapper) obj;
                MessageFactory messageFactory = (MessageFactory) taggedWrapper.secondary;
                String str = AudioConstants.DEVICE_INFO;
                PlayerCallback playerCallback = (PlayerCallback) messageFactory;
                PlayerCore playerCore = playerCallback.player;
                // Only a real change is stored and announced, so posting the same value twice
                // sends event 23 once.
                if (playerCore.currentFlag != z) {
                    playerCore.currentFlag = z;
                    playerCore.listenerSet.sendEvent(23, new FlagEvent(z, 2));
                    return;
                }
                return;
        }
    }
}
