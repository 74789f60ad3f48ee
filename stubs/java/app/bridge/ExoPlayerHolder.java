// Stand-in for a minified media3 class that app.bridge.RenderTask kind 1 calls; called members only, plainest bodies.
package app.bridge;

import analytics.ControllerState;

public class ExoPlayerHolder {
    public ControllerState state;
}
