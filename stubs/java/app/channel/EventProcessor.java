// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask calls; called members only.
package app.channel;

import app.event.ChannelEvent;

public interface EventProcessor {
    void process(ChannelEvent event);
}
