// Stand-in for a minified library class (OAID vendor clients, media3 subtitles, protobuf plug-in enum, Sentry) that deviceid/DeviceIdProvider.kt calls; called members only.
package binding;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class BlockingServiceConnection implements ServiceConnection {
    public BlockingServiceConnection(int kind) {
    }

    public IBinder getService() {
        return null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
