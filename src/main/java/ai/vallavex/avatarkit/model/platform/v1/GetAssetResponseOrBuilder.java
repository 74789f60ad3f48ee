/*
 * Read-only accessors shared by the asset response message and its builder.
 */
package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetAssetResponseOrBuilder extends MessageLiteOrBuilder {
    Asset getAsset();

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * True only once an asset is set or merged, because getAsset returns the default asset rather
     * than null when unset.
     */
    boolean hasAsset();

    @Override
    boolean isInitialized();
}
