/*
 * Runnable that closes an optional OpusOggDecoder.
 */
package app.avatar;

import opus.ogg.OpusOggDecoder;

/** Closes the given decoder when run, if there is one. */
public final class CallbackRunner implements Runnable {
    /**
     * The mode value picks a switch branch, but every branch does the same thing: close the
     * decoder if it is non-null. So the behavior is the same for every mode.
     */
    public final int mode;
    public final OpusOggDecoder callback;

    public CallbackRunner(OpusOggDecoder decoder, int mode) {
        this.mode = mode;
        this.callback = decoder;
    }

    public void run() {
        switch (this.mode) {
        case 0:
            OpusOggDecoder decoder = this.callback;
            // A null decoder makes run do nothing.
            if (decoder != null) {
                decoder.close();
                break;
            }
            break;
        default:
            OpusOggDecoder decoder2 = this.callback;
            if (decoder2 != null) {
                decoder2.close();
                break;
            }
            break;
        }
    }
}
