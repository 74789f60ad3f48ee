// Stand-in for a minified audio-streaming class that app.bridge.RenderTask kind 8 calls; called members only, plainest bodies.
package streaming;

import android.media.AudioTrack;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class AudioWriter {
    public final AtomicBoolean running = new AtomicBoolean();
    public final BlockingQueue<Object> queue = new LinkedBlockingQueue<>();
    public AudioTrack track;
}
