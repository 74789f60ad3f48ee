// Stand-in for a minified media3 (ExoPlayer) class that app.bridge.DispatchRunnable kind 0 names.
package player;

public class PeriodInfo {
}
