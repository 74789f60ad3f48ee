/*
 * Read-only accessors for a pagination response's next page token and total count, implemented by
 * both the message and its builder.
 */
package ai.vallavex.avatarkit.model.jsonapi.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PaginationResponseOrBuilder extends MessageLiteOrBuilder {
    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    String getNextPageToken();

    /**
     * Same token encoded as UTF-8 bytes.
     */
    ByteString getNextPageTokenBytes();

    int getTotalCount();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
