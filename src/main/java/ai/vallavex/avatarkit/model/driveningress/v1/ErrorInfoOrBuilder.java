package ai.vallavex.avatarkit.model.driveningress.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both ErrorInfo and its Builder, so callers reading req_id, code or reason accept
 * either. Unset strings read as empty, code as 0.
 */
public interface ErrorInfoOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string req_id = 1;</code>
     * 
     * @return The reqId.
     */
    String getReqId();

    /**
     * <code>string req_id = 1;</code>
     * 
     * @return The bytes for reqId.
     */
    ByteString getReqIdBytes();

    /**
     * <code>int32 code = 2;</code>
     * 
     * @return The code.
     */
    int getCode();

    /**
     * <code>string reason = 3;</code>
     * 
     * @return The reason.
     */
    String getReason();

    /**
     * <code>string reason = 3;</code>
     * 
     * @return The bytes for reason.
     */
    ByteString getReasonBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
