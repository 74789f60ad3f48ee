// Stand-in for androidx.browser's trusted-web-activity display mode (an AAR) that app/deviceid/DeviceIdProvider.kt implements.
package browser;

import android.os.Bundle;

public interface DisplayMode {
    Bundle getTrustedBrowserExtras();
}
