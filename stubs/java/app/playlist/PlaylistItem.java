// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask calls; called members only.
package app.playlist;

import android.net.Uri;

public class PlaylistItem {
    public Uri uri;
}
