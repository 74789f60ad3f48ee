/*
 * SdkError subtype for invalid session tokens, with one shared static instance carrying a fixed
 * message.
 */
package app.avatar;

/** Session token invalid error. */
public final class SessionInvalidError extends SdkError {
    public static final SessionInvalidError SESSION_INVALID =
            new SessionInvalidError("Session token is invalid.");

    public SessionInvalidError(String message) {
        super(message);
    }
}
