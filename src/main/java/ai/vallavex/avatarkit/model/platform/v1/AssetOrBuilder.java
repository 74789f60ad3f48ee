package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/** Read view of Asset, which declares no fields. */
public interface AssetOrBuilder extends MessageLiteOrBuilder {
}
