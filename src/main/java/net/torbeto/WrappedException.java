/*
 * Concrete ApiException that also keeps its cause in a public final field, and getCause returns
 * that field.
 */
package net.torbeto;

public final class WrappedException extends ApiException {
    private static final long serialVersionUID = -6787390183017184775L;

    public final Throwable cause;

    public WrappedException(final Throwable cause) {
        super(cause);
        this.cause = cause;
    }

    /**
     * Both the field and the superclass cause come from the constructor, so they are the same
     * object.
     */
    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
