// Stand-in for the OAID library's connection to Play services' advertising-id service (an ad service, not
// rebuilt): it reads no id; app/audio/DeviceIdProvider.java binds it.
package idconnection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import app.audio.DeviceIdProvider;
import app.audio.OaidResultSender;

public final class GoogleAdIdConnection implements ServiceConnection {
    public GoogleAdIdConnection(DeviceIdProvider provider, OaidResultSender sender, int kind) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
