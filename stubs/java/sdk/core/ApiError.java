// Stand-in for a minified ad-SDK (app settings / app events) class that app/audio/BackgroundTask.kt's kinds 1-4 call; called members only, plainest bodies.
package sdk.core;

public class ApiError {
    public ApiError(int requestStatusCode, int errorCode, int subErrorCode, String errorType, String errorMessage,
            Object requestResult, Object requestResultBody, Object batchRequestResult, SdkException exception) {
    }
}
