/*
 * Read-only view shared by the ModelResourceHolder message and its builder, exposing two optional
 * Resource fields.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Getters return Resource's default instance when a field is unset, so use the has methods to tell
 * an absent field apart.
 */
public interface ModelResourceHolderOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>Resource resource = 1;</code>
     */
    Resource getResource();

    /**
     * <code>Resource resource = 1;</code>
     */
    boolean hasResource();

    /**
     * <code>Resource xr_resource = 2;</code>
     */
    Resource getXrResource();

    /**
     * <code>Resource xr_resource = 2;</code>
     */
    boolean hasXrResource();

    @Override
    boolean isInitialized();
}
