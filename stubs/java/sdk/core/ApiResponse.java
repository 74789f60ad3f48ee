// Stand-in for a minified ad-SDK (app settings / app events) class that app/audio/BackgroundTask.kt's kinds 1-4 call; called members only, plainest bodies.
package sdk.core;

import org.json.JSONObject;

public class ApiResponse {
    public final ApiError error;
    /** The response body's JSON object; none for an error response. */
    public JSONObject jsonObject;

    public ApiResponse(ApiRequest request, ApiError error) {
        this.error = error;
    }
}
