// Stand-in for the OAID library's remote-call interface (bind, then read the id over the binder) that app/deviceid/DeviceIdProvider.kt implements.
package identity;

import android.os.IBinder;
import android.os.RemoteException;

public interface ServiceConnector {
    Object asInterface(IBinder binder);

    Object queryIdentifier(Object service) throws RemoteException;
}
