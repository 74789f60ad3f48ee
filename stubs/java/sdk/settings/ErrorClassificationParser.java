// Stand-in for a minified ad-SDK (app settings / app events) class that app/audio/BackgroundTask.kt's kinds 1-4 call; called members only, plainest bodies.
package sdk.settings;

import org.json.JSONObject;

public final class ErrorClassificationParser {
    public static Object parseErrorCodes(JSONObject category) {
        return null;
    }

    public static ErrorClassification createDefault() {
        return new ErrorClassification(null, null, null, null, null, null);
    }
}
