/*
 * Read-only view shared by CreateAssetResponse and its Builder for the single asset field.
 */
package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CreateAssetResponseOrBuilder extends MessageLiteOrBuilder {
    /**
     * Gives the default Asset when unset; use hasAsset to tell unset apart.
     */
    Asset getAsset();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean hasAsset();

    @Override
    boolean isInitialized();
}
