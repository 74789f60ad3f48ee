// Stand-in for androidx.preference's Preference (an AAR) that app/deviceid/DeviceIdProvider.kt reads.
package androidx.preference;

import android.content.Context;

public class Preference {
    public Context getContext() {
        return null;
    }
}
