// Stand-in for a minified media-library class that MultiHandler's library branches call; called members only, plainest bodies.
package compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import content.ContentBuilder;

public class CompatHolder implements ContentBuilder {
    public Object impl;

    public CompatHolder(ClipData clip, int source) {
    }

    @Override
    public void setLinkUri(Uri uri) {
    }

    @Override
    public void setExtras(Bundle extras) {
    }

    @Override
    public Object build() {
        return null;
    }
}
