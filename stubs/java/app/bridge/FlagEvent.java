// Stand-in for a minified media3 listener event that app/audio/CallbackRunnable.java's player branch sends.
package app.bridge;

public class FlagEvent {
    public FlagEvent(boolean flag, int kind) {
    }
}
