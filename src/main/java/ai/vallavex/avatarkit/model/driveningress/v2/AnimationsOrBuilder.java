/*
 * Read access to three optional resource fields, shared by the message and its builder.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AnimationsOrBuilder extends MessageLiteOrBuilder {
    ResourceHolder getAudioMono();

    @Override
    MessageLite getDefaultInstanceForType();

    ResourceHolder getFrameIdle();

    ResourceHolder getFrameMono();

    /**
     * Presence checks separate unset fields from the default holders the getters return.
     */
    boolean hasAudioMono();

    boolean hasFrameIdle();

    boolean hasFrameMono();

    @Override
    boolean isInitialized();
}
