// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask calls; called members only.
package app.bridge;

public class SourceHolder {
    public Object timeline;
}
