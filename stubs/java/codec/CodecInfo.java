// Stand-in for media3's codec info (minified) that app/deviceid/DeviceIdProvider.kt reads.
package codec;

public class CodecInfo {
    public String name;
    public boolean detachedSurfaceSupported;
}
