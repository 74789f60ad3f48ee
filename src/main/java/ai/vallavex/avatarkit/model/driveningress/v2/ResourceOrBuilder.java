/*
 * Read-only accessors for a message with three text fields, local, remote and type, each offered
 * both as a String and as ByteString bytes.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ResourceOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getLocal();

    ByteString getLocalBytes();

    String getRemote();

    ByteString getRemoteBytes();

    String getType();

    ByteString getTypeBytes();

    @Override
    boolean isInitialized();
}
