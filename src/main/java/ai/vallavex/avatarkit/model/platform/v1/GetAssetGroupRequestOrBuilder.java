/*
 * Read-only view of the id string, shared by the group request message and its builder.
 */
package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetAssetGroupRequestOrBuilder extends MessageLiteOrBuilder {
    String getId();

    /**
     * Shown implementations build a fresh UTF-8 encoding of the id on each call.
     */
    ByteString getIdBytes();

    @Override
    boolean isInitialized();

    @Override
    MessageLite getDefaultInstanceForType();
}
