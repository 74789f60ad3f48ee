// Stand-in for a minified holder of a Flutter EventSink that app.audio.DispatchTask's default branch reports errors through.
package events;

import io.flutter.plugin.common.EventChannel;

public class SinkHolder {
    public EventChannel.EventSink sink;
}
