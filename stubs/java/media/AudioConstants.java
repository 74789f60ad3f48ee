// Stand-in for a minified media3 constants class that app/audio/CallbackRunnable.java and DeviceIdProvider.java read.
package media;

public final class AudioConstants {
    public static final String DEVICE_INFO = "";
}
