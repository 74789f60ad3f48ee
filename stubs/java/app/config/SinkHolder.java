// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask calls; called members only.
package app.config;

public class SinkHolder {
    public Object sink;
}
