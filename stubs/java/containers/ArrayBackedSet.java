// Stand-in for androidx.collection's ArraySet (minified; on Google's Maven only) that app/deviceid/DeviceIdProvider.kt creates.
package containers;

public class ArrayBackedSet {
}
