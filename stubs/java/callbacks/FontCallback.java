// Stand-in for a minified emoji2 callback (an AAR) that app.bridge.DispatchRunnable kind 19 calls.
package callbacks;

public interface FontCallback {
    void onFailed(Throwable error);
}
