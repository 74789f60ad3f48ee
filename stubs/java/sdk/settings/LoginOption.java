// Stand-in for a minified ad-SDK (app settings / app events) class that app/audio/BackgroundTask.kt's kinds 1-4 call; called members only, plainest bodies.
package sdk.settings;

import java.util.EnumSet;

public enum LoginOption {
    NONE(0L);

    public static final EnumSet<LoginOption> ALL = EnumSet.allOf(LoginOption.class);
    public final long mask;

    LoginOption(long mask) {
        this.mask = mask;
    }
}
