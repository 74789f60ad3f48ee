// Stand-in for a minified ad-SDK (app settings / app events) class that app/audio/BackgroundTask.kt's kinds 1-4 call; called members only, plainest bodies.
package sdk.core;

public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
    }

    public SdkException(Throwable cause) {
        super(cause);
    }
}
