// Stand-in for the Flutter engine's MessageCodec: the stand-in engine passes values in memory.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
