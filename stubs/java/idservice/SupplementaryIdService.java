// Stand-in for the AIDL interface com.asus.msa.SupplementaryDID.IDidAidlInterface (a vendor id service) that app/deviceid/DeviceIdProvider.kt binds.
package idservice;

public interface SupplementaryIdService {
}
