// Stand-in for the AIDL interface com.samsung.android.deviceidservice.IDeviceIdService (a vendor id service) that app/deviceid/DeviceIdProvider.kt binds.
package idservice;

public interface DeviceIdService {
}
