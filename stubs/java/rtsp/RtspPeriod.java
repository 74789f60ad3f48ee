// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package rtsp;

import android.os.Handler;
import java.util.ArrayList;
import java.util.List;

public class RtspPeriod {
    public Handler handler;
    public Object dataChannelFactory;
    public List<Object> loaderWrappers = new ArrayList<>();
    public Object internalListener;
    public SourceListener sourceListener;

    public static class SourceListener {
        public Object source;
    }
}
