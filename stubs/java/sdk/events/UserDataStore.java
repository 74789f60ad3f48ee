// Stand-in for a minified ad-SDK (app settings / app events) class that app/audio/BackgroundTask.kt's kinds 1-4 call; called members only, plainest bodies.
package sdk.events;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UserDataStore {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final UserDataStore instance = new UserDataStore();
    public static final Map<String, String> cache = new HashMap<>();

    public void initStore() {
    }
}
