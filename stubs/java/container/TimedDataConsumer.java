// Stand-in for a minified media-library interface that MultiHandler's library branches call; called members only, plainest bodies.
package container;

import common.ParsableBytes;

public interface TimedDataConsumer {
    void dispatchCallback(long timeUs, ParsableBytes source);
}
