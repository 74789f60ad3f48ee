/*
 * Read accessors shared by DeleteAssetGroupRequest and its Builder for the id string field.
 */
package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DeleteAssetGroupRequestOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getId();

    /**
     * Returns the id encoded as UTF-8, built anew on each call.
     */
    ByteString getIdBytes();

    @Override
    boolean isInitialized();
}
