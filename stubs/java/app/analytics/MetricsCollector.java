// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask calls; called members only.
package app.analytics;

import android.media.metrics.PlaybackSession;

public class MetricsCollector {
    public PlaybackSession session;
}
