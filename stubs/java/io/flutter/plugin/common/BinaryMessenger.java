// Stand-in for the Flutter engine's BinaryMessenger: channel handlers are kept in memory by
// channel name, with no binary codec work. The Dart side (the console) looks them up by name.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, Object handler);

    Object getMessageHandler(String channel);
}
