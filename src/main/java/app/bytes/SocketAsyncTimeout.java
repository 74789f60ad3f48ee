/*
 * Ties an async timeout to one socket: timedOut closes the socket when the timeout fires, and
 * newTimeoutException builds a SocketTimeoutException with message timeout, chaining the given
 * cause when there is one.
 */
package app.bytes;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketAsyncTimeout extends AsyncTimeout
{
    public final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        this.socket = socket;
    }

    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            // A failed close is logged as a warning and not rethrown, so timeout handling itself
            // does not fail.
            MessageFactory.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e2) {
            // Assertion errors are logged the same way only when AudioCodec.isIgnorableAssertion
            // accepts them; any other assertion error propagates.
            if (!AudioCodec.isIgnorableAssertion(e2)) {
                throw e2;
            }
            MessageFactory.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e2);
        }
    }
}
