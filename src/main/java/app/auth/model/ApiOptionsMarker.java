package app.auth.model;

/**
 * Abstract and empty; subclasses supply everything that ApiOptions requires.
 */
public abstract class ApiOptionsMarker implements com.google.android.gms.common.api.Api.ApiOptions {
}
