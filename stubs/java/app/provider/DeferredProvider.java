// Stand-in for a minified Firebase components class that app.dispatch.DispatchTask calls; called members only.
package app.provider;

import app.inject.ValueSource;

public class DeferredProvider {
    public static final ValueSource EMPTY = () -> null;
    public ValueSource delegate = EMPTY;
    public interface Handler {
        void handle(ValueSource source);
    }

    public Handler handler = source -> { };
}
