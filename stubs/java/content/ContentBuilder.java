// Stand-in for a minified media-library interface that MultiHandler's library branches call; called members only, plainest bodies.
package content;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    Object build();
}
