// Stand-in for androidx.profileinstaller's ProfileInstallReceiver (an AAR); called members only.
package androidx.profileinstaller;

public class ProfileInstallReceiver {
    public int resultCode;
}
