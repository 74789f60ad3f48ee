/*
 * SdkError subtype for network failures while loading an avatar; INSTANCE shares one error asking
 * the user to retry.
 */
package app.avatar;

public final class AvatarNetworkError extends SdkError {
    public static final AvatarNetworkError INSTANCE = new AvatarNetworkError("Failed to load avatar due to network issues, please check your connection and try again.");

    public AvatarNetworkError(String message) {
        super(message);
    }
}
