// Stand-in for a minified ad-SDK (app settings / app events) class that app/audio/BackgroundTask.kt's kinds 1-4 call; called members only, plainest bodies.
package sdk.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public final class AppSettingsManager {
    public static final List<String> appSettingFields = new ArrayList<>();
    public static final Map<String, Object> fetchedSettings = new HashMap<>();

    public static Object parseRuleList(JSONObject rules, String key) {
        return null;
    }

    public static Object parseParameterList(JSONObject config, String key) {
        return null;
    }

    public static Object parseDedupParameters(JSONObject config, boolean test) {
        return null;
    }
}
