// Stand-in for the AIDL proxy of com.uodis.opendevice.aidl.OpenDeviceIdentifierService that app/deviceid/DeviceIdProvider.kt makes its remote calls through.
package idservice;

import android.os.IBinder;

public class OpenDeviceIdServiceProxy implements OpenDeviceIdService {
    public IBinder remote;
}
