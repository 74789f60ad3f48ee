// Stand-in for the AIDL stub of com.samsung.android.deviceidservice.IDeviceIdService whose static field app/deviceid/DeviceIdProvider.kt reads.
package idservice;

public final class DeviceIdServiceStub {
    public static int VERSION;
}
