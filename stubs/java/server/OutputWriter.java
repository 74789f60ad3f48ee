// Stand-in for a minified library class that app.bridge.DispatchRunnable kind 9 writes through.
package server;

import java.io.OutputStream;

public class OutputWriter {
    public OutputStream outputStream;
}
