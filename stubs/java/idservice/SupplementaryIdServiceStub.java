// Stand-in for the AIDL stub of com.asus.msa.SupplementaryDID.IDidAidlInterface whose static field app/deviceid/DeviceIdProvider.kt reads.
package idservice;

public final class SupplementaryIdServiceStub {
    public static int VERSION;
}
