// Stand-in for the AIDL interface com.uodis.opendevice.aidl.OpenDeviceIdentifierService (a vendor id service) that app/deviceid/DeviceIdProvider.kt binds.
package idservice;

public interface OpenDeviceIdService {
}
