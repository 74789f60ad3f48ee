/*
 * Declares the read accessors that both the update-asset request and its builder implement, so
 * callers can read fields from either; every field except id has a presence check.
 */
package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Struct;

public interface UpdateAssetRequestOrBuilder extends MessageLiteOrBuilder {
    String getCreatedBy();

    ByteString getCreatedByBytes();

    ByteString getData();

    @Override
    MessageLite getDefaultInstanceForType();

    String getId();

    ByteString getIdBytes();

    Struct getMetadata();

    String getName();

    ByteString getNameBytes();

    /**
     * The request maps a stored number with no matching constant to UNRECOGNIZED here, while
     * getTypeValue returns the raw number.
     */
    AssetType getType();

    int getTypeValue();

    boolean hasCreatedBy();

    boolean hasData();

    boolean hasMetadata();

    boolean hasName();

    boolean hasType();

    @Override
    boolean isInitialized();
}
