/*
 * SdkError subtype for session timeouts, with one shared static instance carrying a fixed message.
 */
package app.avatar;

/** Session timeout error. */
public final class SessionTimeoutError extends SdkError {
    public static final SessionTimeoutError SESSION_TIMEOUT =
            new SessionTimeoutError("Session timeout.");

    public SessionTimeoutError(String message) {
        super(message);
    }
}
