// Stand-in for the AIDL proxy of com.samsung.android.deviceidservice.IDeviceIdService that app/deviceid/DeviceIdProvider.kt makes its remote calls through.
package idservice;

import android.os.IBinder;

public class DeviceIdServiceProxy implements DeviceIdService {
    public IBinder remote;
}
