// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask calls; called members only.
package app.analytics;

public class AnalyticsEvent {
    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }
}
