// Stand-in for a minified ad-SDK (app settings / app events) class that app/audio/BackgroundTask.kt's kinds 1-4 call; called members only, plainest bodies.
package sdk.dialogs;

public class DialogConfig {
    public final String dialogName;
    public final String featureName;

    public DialogConfig(String dialogName, String featureName, int kind) {
        this.dialogName = dialogName;
        this.featureName = featureName;
    }
}
