package ai.vallavex.avatarkit.model.driveningress.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both ClientAudioInputData and its Builder, so readers of req_id, audio or end
 * accept either; unset fields read as empty or false.
 */
public interface ClientAudioInputDataOrBuilder extends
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
     * <code>bytes audio = 2;</code>
     * 
     * @return The audio.
     */
    ByteString getAudio();

    /**
     * <code>bool end = 3;</code>
     * 
     * @return The end.
     */
    boolean getEnd();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
