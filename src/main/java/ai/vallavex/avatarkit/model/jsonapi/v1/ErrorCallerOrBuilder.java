/*
 * Read-only view shared by ErrorCaller and its Builder over file, line and function. The string
 * fields are offered both as a String and as UTF-8 ByteString bytes.
 */
package ai.vallavex.avatarkit.model.jsonapi.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ErrorCallerOrBuilder extends MessageLiteOrBuilder {
    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    String getFile();

    ByteString getFileBytes();

    String getFunction();

    ByteString getFunctionBytes();

    int getLine();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
