// Stand-in for a minified ad-SDK (app settings / app events) class that app/audio/BackgroundTask.kt's kinds 1-4 call; called members only, plainest bodies.
package sdk.guard;

public final class SdkGuard {
    public static boolean isBlocked(Class<?> type) {
        return false;
    }
}
