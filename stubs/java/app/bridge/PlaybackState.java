// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask calls; called members only.
package app.bridge;

import app.source.PeriodId;

public class PlaybackState {
    public PlaylistTimeline timeline;
    public PeriodId periodId;
    public long positionUs;
    public long startPositionUs;
}
