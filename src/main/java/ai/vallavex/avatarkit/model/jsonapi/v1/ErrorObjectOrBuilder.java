package ai.vallavex.avatarkit.model.jsonapi.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/** Read view of ErrorObject, which declares no fields. */
public interface ErrorObjectOrBuilder extends MessageLiteOrBuilder {
}
