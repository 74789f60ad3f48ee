// Stand-in for androidx.preference's summary provider (an AAR) that app/deviceid/DeviceIdProvider.kt implements.
package prefs;

import androidx.preference.Preference;

public interface SummaryProvider {
    CharSequence getSummary(Preference preference);
}
