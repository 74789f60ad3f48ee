// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package rtsp;

public class LoaderWrapper {
    public final Loader loader = new Loader();
    public final LoadInfo loadInfo = new LoadInfo();

    public LoaderWrapper(RtspPeriod period, RtspTrack track, int index, Object dataChannelFactory) {
    }

    public static class Loader {
        public void startLoading(Object loadable, Object listener, int retries) {
        }
    }

    public static class LoadInfo {
        public Object loadable;
    }
}
