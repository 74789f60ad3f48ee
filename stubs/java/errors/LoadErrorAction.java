// Stand-in for media3's loader error action (minified) that app/deviceid/DeviceIdProvider.kt returns.
package errors;

public class LoadErrorAction {
}
