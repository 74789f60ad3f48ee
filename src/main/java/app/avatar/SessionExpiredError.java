/*
 * SdkError subtype for expired session tokens, with one shared static instance carrying a fixed
 * message.
 */
package app.avatar;

/** Session token expired error. */
public final class SessionExpiredError extends SdkError {
    public static final SessionExpiredError SESSION_EXPIRED =
            new SessionExpiredError("Session token has expired.");

    public SessionExpiredError(String message) {
        super(message);
    }
}
