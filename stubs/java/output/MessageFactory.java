// Stand-in for a minified media3 type that app/audio/CallbackRunnable.java's player branch casts to.
package output;

public interface MessageFactory {
}
