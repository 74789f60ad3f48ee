package app.avatar;

/** Base type for all SDK error types. */
public abstract class SdkError {

    /**
     * Set once at construction; getMessage returns it unchanged, null included.
     */
    public final String message;

    public SdkError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
