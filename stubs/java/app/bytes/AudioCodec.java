// Stand-in for okio's check of an AssertionError a socket close may throw, under the name SocketAsyncTimeout uses.
package app.bytes;

public final class AudioCodec {
    /** No AssertionError is known to be ignorable here, so each is rethrown. */
    public static boolean isIgnorableAssertion(AssertionError e) {
        return false;
    }
}
