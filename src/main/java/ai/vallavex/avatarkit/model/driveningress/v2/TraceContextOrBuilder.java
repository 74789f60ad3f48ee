/*
 * Read-only view shared by the TraceContext message and its Builder. Both fields can be read as a
 * String or as UTF-8 ByteString bytes, without building a message first.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TraceContextOrBuilder extends MessageLiteOrBuilder {
    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    String getTraceparent();

    ByteString getTraceparentBytes();

    String getTracestate();

    ByteString getTracestateBytes();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
