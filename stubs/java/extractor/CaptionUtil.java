// Stand-in for a minified media-library class that MultiHandler's library branches call; called members only, plainest bodies.
package extractor;

import common.ParsableBytes;

public final class CaptionUtil {
    public static void consumeSei(long timeUs, ParsableBytes source, TrackSink[] outputs) {
    }

    public static void consumeCcData(long timeUs, ParsableBytes source, TrackSink[] outputs) {
    }
}
