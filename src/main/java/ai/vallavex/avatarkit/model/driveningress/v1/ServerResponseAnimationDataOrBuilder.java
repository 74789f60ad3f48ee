/*
 * Read-only accessors shared by the response message and its builder, whose reads forward to its
 * current message.
 */
package ai.vallavex.avatarkit.model.driveningress.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ServerResponseAnimationDataOrBuilder extends MessageLiteOrBuilder {
    FlameAnimation getAnimation();

    @Override
    MessageLite getDefaultInstanceForType();

    String getReqId();

    ByteString getReqIdBytes();

    /**
     * Tells an unset animation from the default one that getAnimation returns.
     */
    boolean hasAnimation();

    @Override
    boolean isInitialized();
}
