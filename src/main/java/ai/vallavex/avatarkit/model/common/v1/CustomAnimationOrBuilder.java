package ai.vallavex.avatarkit.model.common.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/** Read view of CustomAnimation, which declares no fields. */
public interface CustomAnimationOrBuilder extends MessageLiteOrBuilder {
}
