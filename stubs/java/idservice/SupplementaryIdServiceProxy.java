// Stand-in for the AIDL proxy of com.asus.msa.SupplementaryDID.IDidAidlInterface that app/deviceid/DeviceIdProvider.kt makes its remote calls through.
package idservice;

import android.os.IBinder;

public class SupplementaryIdServiceProxy implements SupplementaryIdService {
    public IBinder remote;
}
