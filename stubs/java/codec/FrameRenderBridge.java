// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package codec;

import android.media.MediaCodec;
import video.FrameRenderListener;

public class FrameRenderBridge implements MediaCodec.OnFrameRenderedListener {
    public FrameRenderBridge(Object adapter, FrameRenderListener listener, int kind) {
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
    }
}
