// Stand-in for the Flutter engine's DartExecutor: the in-memory messenger that channels register in.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Only keeps channel handlers in a map by name. Unlike Flutter's DartExecutor, it runs no Dart and
 * sends no messages in this stub.
 */
public class DartExecutor implements BinaryMessenger {
    private final Map<String, Object> handlers = new ConcurrentHashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMessageHandler(String channel, Object handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public Object getMessageHandler(String channel) {
        return handlers.get(channel);
    }
}
