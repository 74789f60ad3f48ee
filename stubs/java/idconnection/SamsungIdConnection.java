// Stand-in for a minified library class (OAID plug-in, media3 format helpers) that app/audio/DeviceIdProvider.java calls; called members only.
package idconnection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import app.audio.OaidResultSender;

public class SamsungIdConnection implements ServiceConnection {
    public SamsungIdConnection(Object provider, OaidResultSender sender) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
