// Stand-in for media3's loadable (minified) that app/deviceid/DeviceIdProvider.kt's loader callbacks take.
package upstream;

public interface Loadable {
}
