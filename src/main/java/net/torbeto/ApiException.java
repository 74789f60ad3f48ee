/*
 * Abstract checked exception base that carries only a cause; defaultCode is zero.
 */
package net.torbeto;

public abstract class ApiException extends Exception {
    private static final long serialVersionUID = 6988924855140178789L;

    public static final int defaultCode = 0;

    public ApiException(final Throwable cause) {
        super(cause);
    }
}
