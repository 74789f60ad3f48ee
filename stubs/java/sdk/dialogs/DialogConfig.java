// Stand-in for a minified ad-SDK (app settings / app events) class that app/audio/BackgroundTask.kt's kinds 1-4 call; called members only, plainest bodies.
package sdk.dialogs;

import android.net.Uri;

public class DialogConfig {
    public final String dialogName;
    public final String featureName;
    public final Uri fallbackUrl;
    public final int[] versionSpec;

    public DialogConfig(String dialogName, String featureName, Uri fallbackUrl, int[] versionSpec) {
        this.dialogName = dialogName;
        this.featureName = featureName;
        this.fallbackUrl = fallbackUrl;
        this.versionSpec = versionSpec;
    }
}
