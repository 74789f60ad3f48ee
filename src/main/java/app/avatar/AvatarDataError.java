/*
 * SdkError subtype for invalid avatar data, with one shared static instance carrying the fixed
 * message.
 */
package app.avatar;

public final class AvatarDataError extends SdkError {
    public static final AvatarDataError AVATAR_DATA_INVALID =
            new AvatarDataError("Avatar data is invalid. Please contact Examplesoft support.");

    public AvatarDataError(String message) {
        super(message);
    }
}
