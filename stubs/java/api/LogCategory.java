// Stand-in for an ad SDK's logging behaviours (minified) that app/deviceid/DeviceIdProvider.kt logs under.
package api;

public enum LogCategory {
    DEVELOPER_ERRORS
}
