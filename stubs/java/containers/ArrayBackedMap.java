// Stand-in for androidx.collection's ArrayMap (minified; on Google's Maven only) that app/deviceid/DeviceIdProvider.kt creates.
package containers;

public class ArrayBackedMap {
    public ArrayBackedMap(int capacity) {
    }
}
