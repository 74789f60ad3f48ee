// Stand-in for androidx.preference's ListPreference (an AAR) that app/deviceid/DeviceIdProvider.kt casts to.
package androidx.preference;

public class ListPreference extends Preference {
    private CharSequence entry;

    public CharSequence getEntry() {
        return entry;
    }
}
