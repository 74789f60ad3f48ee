/*
 * SdkError subtype for exceeding the concurrent connection limit; INSTANCE shares one
 * default-message error.
 */
package app.avatar;

public final class ConcurrentLimitError extends SdkError {
    public static final ConcurrentLimitError INSTANCE = new ConcurrentLimitError("Concurrent connection limit exceeded.");

    public ConcurrentLimitError(String message) {
        super(message);
    }
}
