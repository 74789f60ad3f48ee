// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask calls; called members only.
package app.bridge;

public class PlaybackUpdate {
    public int operationAcks;
    public boolean hasDiscontinuity;
    public int discontinuityReason;
    public Object state;
}
