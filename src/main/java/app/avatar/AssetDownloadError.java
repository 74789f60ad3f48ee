/*
 * SdkError subtype for failed asset downloads; INSTANCE holds one reusable default-message error.
 */
package app.avatar;

public final class AssetDownloadError extends SdkError {
    public static final AssetDownloadError INSTANCE = new AssetDownloadError("Failed to download avatar assets.");

    public AssetDownloadError(String message) {
        super(message);
    }
}
