// Stand-in for a minified library class (OAID plug-in, media3 format helpers) that app/audio/DeviceIdProvider.java calls; called members only.
package media;

public class AudioConstants {
    public static final String DEVICE_INFO = "";
}
