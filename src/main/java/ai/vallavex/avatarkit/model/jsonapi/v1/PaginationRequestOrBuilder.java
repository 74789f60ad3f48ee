/*
 * Read-only accessors for a pagination request's page size and page token, implemented by both the
 * message and its builder.
 */
package ai.vallavex.avatarkit.model.jsonapi.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PaginationRequestOrBuilder extends MessageLiteOrBuilder {
    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    int getPageSize();

    String getPageToken();

    /**
     * Same token as UTF-8 bytes.
     */
    ByteString getPageTokenBytes();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
