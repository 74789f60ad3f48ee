// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package rtsp;

import media.MediaParseException;

public class SessionTiming {
    public static final SessionTiming DEFAULT = new SessionTiming();
    public long startTimeMs;
    public long stopTimeMs;

    public static SessionTiming parse(String range) throws MediaParseException {
        return null;
    }
}
