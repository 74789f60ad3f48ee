// Stand-in for a minified media-library class that MultiHandler's library branches call; called members only, plainest bodies.
package analytics;

import player.PlaybackError;

public class MetricsListener {
    public PlaybackError pendingPlayerError;
    public int droppedFrames;
    public int playedFrames;
    public int ioErrorType;
}
