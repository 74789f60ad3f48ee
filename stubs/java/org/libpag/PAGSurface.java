// Stand-in for libpag (org.libpag, an AAR with native code); called members only.
package org.libpag;

import android.graphics.SurfaceTexture;

public class PAGSurface {
    public static PAGSurface FromSurfaceTexture(SurfaceTexture texture) {
        return null;
    }

    public void freeCache() {
    }

    public void clearAll() {
    }
}
