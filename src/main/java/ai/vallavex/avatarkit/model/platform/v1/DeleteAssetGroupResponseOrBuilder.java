/*
 * Common view of DeleteAssetGroupResponse and its Builder; the message has no fields, only
 * inherited members.
 */
package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DeleteAssetGroupResponseOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
