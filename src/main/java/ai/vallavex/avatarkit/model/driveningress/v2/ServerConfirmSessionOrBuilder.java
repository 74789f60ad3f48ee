/*
 * Read-only view shared by ServerConfirmSession and its Builder; getConnectionIdBytes returns a
 * fresh UTF-8 ByteString copy of the same connection id string.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ServerConfirmSessionOrBuilder extends MessageLiteOrBuilder {
    String getConnectionId();

    ByteString getConnectionIdBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
