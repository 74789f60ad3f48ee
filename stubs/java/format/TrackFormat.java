// Stand-in for media3's Format (minified) that app/audio/DeviceIdProvider.java reads.
package format;

public class TrackFormat {
    public String mimeType;
}
