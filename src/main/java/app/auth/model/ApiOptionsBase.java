package app.auth.model;

/**
 * Abstract and empty; subclasses supply everything that e_2 requires.
 */
public abstract class ApiOptionsBase implements com.google.android.gms.common.api.e_2 {
}
