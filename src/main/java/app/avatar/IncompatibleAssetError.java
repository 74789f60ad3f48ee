/*
 * SdkError subtype for assets of incompatible format or version; INSTANCE shares one error
 * advising a fresh download.
 */
package app.avatar;

public final class IncompatibleAssetError extends SdkError {
    public static final IncompatibleAssetError INSTANCE = new IncompatibleAssetError("Avatar asset format or version is incompatible. Please download the latest asset from the developer platform.");

    public IncompatibleAssetError(String message) {
        super(message);
    }
}
