// Stand-in for okio's platform logger, under the name SocketAsyncTimeout uses.
package app.bytes;

import java.util.logging.Logger;

public final class MessageFactory {
    public static final Logger logger = Logger.getLogger("app.bytes");
}
