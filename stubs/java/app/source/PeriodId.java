// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask calls; called members only.
package app.source;

public class PeriodId {
    public Object uid;

    public boolean isAd() {
        return false;
    }
}
