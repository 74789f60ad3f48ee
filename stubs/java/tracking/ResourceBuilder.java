// Stand-in for a minified media3 (ExoPlayer) class that app.bridge.DispatchRunnable kind 0 calls; called members only, plainest bodies.
package tracking;

import media.Record;
import player.PeriodInfo;
import records.RecordCodec;

public class ResourceBuilder {
    public static Object findCurrent(Object player, RecordCodec queue, Record playing, PeriodInfo period) {
        return null;
    }
}
