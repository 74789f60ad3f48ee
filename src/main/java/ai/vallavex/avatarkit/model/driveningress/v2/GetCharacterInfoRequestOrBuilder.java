/*
 * Read accessors for the character id, implemented by both the request message and its builder so
 * either can be read.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetCharacterInfoRequestOrBuilder extends MessageLiteOrBuilder {

    String getCharacterId();

    /**
     * The message implementation encodes the id to UTF-8 anew on each call.
     */
    ByteString getCharacterIdBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
