// Stand-in for media3's loader (minified) whose DONT_RETRY action app/deviceid/DeviceIdProvider.kt returns.
package upstream;

import errors.LoadErrorAction;

public final class Loader {
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction();
}
