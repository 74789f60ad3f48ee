package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/** Read view of AssetGroup, which declares no fields. */
public interface AssetGroupOrBuilder extends MessageLiteOrBuilder {
}
