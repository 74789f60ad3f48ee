// Stand-in for media3's MimeTypes (minified) that app/audio/DeviceIdProvider.java calls.
package format;

public final class MimeUtils {
    public static boolean isImageType(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
