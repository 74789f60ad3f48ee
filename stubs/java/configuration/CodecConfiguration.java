// Stand-in for media3's codec-adapter configuration (minified) that app/deviceid/DeviceIdProvider.kt reads.
package configuration;

public class CodecConfiguration {
    public Object codecInfo;
    public Object mediaFormat;
    public Object surface;
    public Object crypto;
    public Object controller;
}
