// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package rtsp;

public class MediaSection {
    public RtpMap rtpMap;

    public static class RtpMap {
        public String encoding;
    }
}
