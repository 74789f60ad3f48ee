// Stand-in for a minified media-library interface that MultiHandler's library branches call; called members only, plainest bodies.
package common;

public interface ListenerEvent {
    void invoke(Object listener);
}
