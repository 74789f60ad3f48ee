// Stand-in for a minified ad-SDK (app settings / app events) class that app/audio/BackgroundTask.kt's kinds 1-4 and app/deviceid/DeviceIdProvider.kt (as ApiException) call; called members only, plainest bodies.
package sdk.core;

public class SdkException extends RuntimeException {
    public static Object defaults;

    public SdkException(String message) {
        super(message);
    }

    public SdkException(Throwable cause) {
        super(cause);
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
