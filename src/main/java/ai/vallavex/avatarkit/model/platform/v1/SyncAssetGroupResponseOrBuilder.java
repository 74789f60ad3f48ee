package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * getAssetGroup returns the default AssetGroup, never null, when unset; check hasAssetGroup to
 * tell unset from empty.
 */
public interface SyncAssetGroupResponseOrBuilder extends MessageLiteOrBuilder {


    /**
     * <code>.ai.vallavex.avatarkit.model.platform.v1.AssetGroup asset_group = 1;</code>
     * @return Whether the assetGroup field is set.
     */
    boolean hasAssetGroup();
    /**
     * <code>.ai.vallavex.avatarkit.model.platform.v1.AssetGroup asset_group = 1;</code>
     * @return The assetGroup.
     */
    AssetGroup getAssetGroup();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
