/*
 * Read-only view shared by the fieldless response message and its builder; it only redeclares base
 * methods.
 */
package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DeleteAssetResponseOrBuilder extends MessageLiteOrBuilder {
    @Override
    boolean isInitialized();

    @Override
    MessageLite getDefaultInstanceForType();
}
