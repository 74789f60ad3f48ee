// Stand-in for a minified library class (OAID plug-in, media3 format helpers) that app/audio/DeviceIdProvider.java calls; called members only.
package app.bridge;

public class SupportFlags {
    public static int create(int format, int adaptive, int tunneling, int hardware) {
        return format;
    }
}
