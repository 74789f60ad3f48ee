// Stand-in for a minified ad-SDK (app settings / app events) class that app/audio/BackgroundTask.kt's kinds 1-4 call; called members only, plainest bodies.
package sdk.settings;

/**
 * Holds three error groups and a recovery message for each, stored as passed with no checks;
 * defaultInstance starts null.
 */
public class ErrorClassification {
    public static final Object lock = new Object();
    public static ErrorClassification defaultInstance;

    public final Object otherErrors;
    public final Object transientErrors;
    public final Object loginRecoverableErrors;
    public final String otherRecoveryMessage;
    public final String transientRecoveryMessage;
    public final String loginRecoverableRecoveryMessage;

    public ErrorClassification(Object otherErrors, Object transientErrors, Object loginRecoverableErrors,
            String otherRecoveryMessage, String transientRecoveryMessage, String loginRecoverableRecoveryMessage) {
        this.otherErrors = otherErrors;
        this.transientErrors = transientErrors;
        this.loginRecoverableErrors = loginRecoverableErrors;
        this.otherRecoveryMessage = otherRecoveryMessage;
        this.transientRecoveryMessage = transientRecoveryMessage;
        this.loginRecoverableRecoveryMessage = loginRecoverableRecoveryMessage;
    }
}
