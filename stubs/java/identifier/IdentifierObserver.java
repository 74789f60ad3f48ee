// Stand-in for a minified library class (OAID vendor clients, media3 subtitles, protobuf plug-in enum, Sentry) that deviceid/DeviceIdProvider.kt calls; called members only.
package identifier;

import android.database.ContentObserver;
import android.os.Handler;

public class IdentifierObserver extends ContentObserver {
    public IdentifierClient client;
    public int type;

    public IdentifierObserver(Handler handler, int type) {
        super(handler);
    }
}
