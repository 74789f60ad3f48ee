// Stand-in for a minified library class (OAID plug-in, media3 format helpers) that app/audio/DeviceIdProvider.java calls; called members only.
package app.audio;

import io.flutter.plugin.common.MethodChannel;

public class OaidResultSender {
    public MethodChannel.Result result;
}
