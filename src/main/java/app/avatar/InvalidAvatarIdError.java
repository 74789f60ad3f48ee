/*
 * SdkError subtype for an unrecognized avatar ID; INSTANCE shares one default-message error.
 */
package app.avatar;

public final class InvalidAvatarIdError extends SdkError {
    public static final InvalidAvatarIdError INSTANCE = new InvalidAvatarIdError("Avatar ID unrecognized.");

    public InvalidAvatarIdError(String message) {
        super(message);
    }
}
