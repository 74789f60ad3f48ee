// Stand-in for a minified library event listener that app/deviceid/DeviceIdProvider.kt implements.
package events;

public interface EventTarget {
    void onEvent(int event, Object eventTime);
}
