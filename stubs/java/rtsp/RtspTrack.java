// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package rtsp;

import android.net.Uri;

public class RtspTrack {
    public RtspTrack(RtspHeaders headers, MediaSection section, Uri uri) {
    }
}
