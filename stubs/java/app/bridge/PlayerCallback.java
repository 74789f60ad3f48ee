// Stand-in for a minified media3 listener that app/audio/CallbackRunnable.java's player branch reads.
package app.bridge;

import output.MessageFactory;

public class PlayerCallback implements MessageFactory {
    public PlayerCore player;
}
