// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask calls; called members only.
package app.media;

import android.net.Uri;

public class PlaylistBundle {
    public boolean loadPending;

    public void refresh(boolean force) {
    }

    public void load(Uri uri) {
    }
}
