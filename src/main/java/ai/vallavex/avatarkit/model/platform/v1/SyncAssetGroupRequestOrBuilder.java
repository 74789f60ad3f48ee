package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by the message and its Builder, whose getters read its current state. Both strings
 * default to empty; the setters reject null.
 */
public interface SyncAssetGroupRequestOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     *  The ID of the asset group to synchronize.
     * </pre>
     *
     * <code>string id = 1;</code>
     * @return The id.
     */
    java.lang.String getId();
    /**
     * <pre>
     *  The ID of the asset group to synchronize.
     * </pre>
     *
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    ByteString getIdBytes();

    /**
     * <pre>
     *  Target region for synchronization.
     * </pre>
     *
     * <code>string target_region = 2;</code>
     * @return The targetRegion.
     */
    java.lang.String getTargetRegion();
    /**
     * <pre>
     *  Target region for synchronization.
     * </pre>
     *
     * <code>string target_region = 2;</code>
     * @return The bytes for targetRegion.
     */
    ByteString getTargetRegionBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * Always true for this message.
     */
    @Override
    boolean isInitialized();
}
