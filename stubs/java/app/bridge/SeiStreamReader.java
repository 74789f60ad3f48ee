// Stand-in for a minified media-library class that MultiHandler's library branches call; called members only, plainest bodies.
package app.bridge;

public class SeiStreamReader {
    public Object outputs;
}
