// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package playback;

public class SessionListener {
    public Object period;

    public void onSessionFailed(String message, Throwable cause) {
    }
}
