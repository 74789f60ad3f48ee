// Stand-in for the R8-merged library class of unbuilt/app/deviceid/DeviceIdProvider.kt (which can't be built)
// that app/audio/BackgroundTask.kt's kinds 2 and 3 call; called members only, plainest bodies.
package app.deviceid;

import sdk.core.RequestBatch;

public final class DeviceIdProvider {
    public static int checkOptOut() {
        return 0;
    }

    public static void validateRequests(RequestBatch requests) {
    }
}
