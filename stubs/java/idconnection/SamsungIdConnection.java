// Stand-in for the OAID library's connection to Samsung's device-id service (an ad-id service, not
// rebuilt): it reads no id; app/audio/DeviceIdProvider.java binds it.
package idconnection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import app.audio.DeviceIdProvider;
import app.audio.OaidResultSender;

public final class SamsungIdConnection implements ServiceConnection {
    public SamsungIdConnection(DeviceIdProvider provider, OaidResultSender sender) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
