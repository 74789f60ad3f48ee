// Stand-in for the AIDL stub of com.uodis.opendevice.aidl.OpenDeviceIdentifierService whose static field app/deviceid/DeviceIdProvider.kt reads.
package idservice;

public final class OpenDeviceIdServiceStub {
    public static int VERSION;
}
