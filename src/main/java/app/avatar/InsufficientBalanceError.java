/*
 * SdkError subtype signalling insufficient balance; INSTANCE shares one default-message error.
 */
package app.avatar;

public final class InsufficientBalanceError extends SdkError {
    public static final InsufficientBalanceError INSTANCE = new InsufficientBalanceError("Insufficient balance.");

    public InsufficientBalanceError(String message) {
        super(message);
    }
}
