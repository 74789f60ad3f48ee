// Stand-in for a class of the PAG Flutter plug-in (libpag is an AAR with native code) that app.audio.DispatchTask and app.bridge.DispatchRunnable call; called members only.
package app.mediacodec;

import android.graphics.SurfaceTexture;
import org.libpag.PAGFile;
import org.libpag.PAGLayer;
import org.libpag.PAGSurface;

public class PagView {
    public boolean released;
    public SurfaceTexture surfaceTexture;
    public PAGSurface renderSurface;

    public void setSurface(PAGSurface surface) {
    }

    public void update() {
    }

    public void dispose() {
        released = true;
    }

    public PAGLayer[] getLayersUnderPoint(float x, float y) {
        return new PAGLayer[0];
    }

    public void release() {
    }

    public void stop() {
    }

    public void setComposition(PAGFile composition) {
    }

    public PAGSurface getSurface() {
        return null;
    }
}
