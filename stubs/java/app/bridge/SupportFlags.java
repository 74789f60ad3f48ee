// Stand-in for media3's RendererCapabilities.create (minified) that app/audio/DeviceIdProvider.java's image-format flags call.
package app.bridge;

public final class SupportFlags {
    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport;
    }
}
