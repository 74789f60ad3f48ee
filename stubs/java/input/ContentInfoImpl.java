// Stand-in for a minified media-library class that MultiHandler's library branches call; called members only, plainest bodies.
package input;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentInfoImpl {
    public void requestPermission() {
    }

    public Object unwrap() {
        return null;
    }

    public ClipDescription getDescription() {
        return null;
    }

    public Uri getContentUri() {
        return null;
    }

    public Uri getLinkUri() {
        return null;
    }
}
