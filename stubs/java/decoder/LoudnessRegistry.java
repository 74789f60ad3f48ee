// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package decoder;

import android.media.MediaCodec;
import java.util.HashSet;

public class LoudnessRegistry {
    public Object controller;
    public HashSet<MediaCodec> codecs = new HashSet<>();

    public void unregister(MediaCodec codec) {
        codecs.remove(codec);
    }
}
