// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package rtsp;

import android.net.Uri;
import playback.SessionListener;

public class RtspSessionClient {
    public SessionListener sessionListener;
    public Uri uri;
    public boolean timelineUpdated;
    public int state;
    public boolean pausePending;
    public long pendingSeekPositionUs;

    public void startPlayback(long positionMs) {
    }
}
