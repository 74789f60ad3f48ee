// Stand-in for an ad SDK's logger settings (minified) that app/deviceid/DeviceIdProvider.kt reads.
package logging;

public final class LogSettings {
    public static Object defaultLevel;
}
