// Stand-in for a minified Firebase components class that app.dispatch.DispatchTask calls; called members only.
package app.inject;

public interface ValueSource {
    Object get();
}
