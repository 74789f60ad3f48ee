// Stand-in for a minified ad-SDK (app settings / app events) class that app/audio/BackgroundTask.kt's kinds 1-4 call; called members only, plainest bodies.
package sdk.core;

import java.util.HashSet;
import java.util.Set;

public final class SdkConfig {
    public static final Set<Object> loggingBehaviors = new HashSet<>();
    public static String apiVersion = "";

    public static void onSettingsFetched() {
    }
}
