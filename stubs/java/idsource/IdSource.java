// Stand-in for a minified library class (OAID plug-in, media3 format helpers) that app/audio/DeviceIdProvider.java calls; called members only.
package idsource;

import app.audio.OaidResultSender;

public interface IdSource {
    void fetchIds(OaidResultSender sender);

    boolean isAvailable();
}
