// Stand-in for a minified ad-SDK (app settings / app events) class that app/audio/BackgroundTask.kt's kinds 1-4 call; called members only, plainest bodies.
package sdk.events;

import java.util.HashMap;
import java.util.Map;

public final class AppStateTracker {
    public static final AppStateTracker states = new AppStateTracker();
    public final Map<Object, Object> stateMap = new HashMap<>();

    public static void updateState(int state) {
    }
}
