// Stand-in for the OAID library's id-source interface that app/audio/DeviceIdProvider.java implements.
package idsource;

import app.audio.OaidResultSender;

public interface IdSource {
    void fetchIds(OaidResultSender sender);

    boolean isAvailable();
}
