/*
 * SdkError subtype for invalid animation data; INSTANCE shares one default-message error.
 */
package app.avatar;

public final class InvalidAnimationError extends SdkError {
    public static final InvalidAnimationError INSTANCE = new InvalidAnimationError("Invalid animation data.");

    public InvalidAnimationError(String message) {
        super(message);
    }
}
