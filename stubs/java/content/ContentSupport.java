// Stand-in for a minified media-library class that MultiHandler's library branches call; called members only, plainest bodies.
package content;

import widget.InputView;

public final class ContentSupport {
    public static Object performReceiveContent(InputView view, Object payload) {
        return null;
    }
}
