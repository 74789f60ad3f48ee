// Stand-in for media3's date-time parser (minified) that app/deviceid/DeviceIdProvider.kt's response parser calls.
package util;

public final class ValueParser {
    public static Object parse(String value) {
        return null;
    }
}
