/*
 * Read-only view that ResourceHolder and its Builder both implement; getResource gives the default
 * Resource instead of null when unset, so use hasResource to test presence.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ResourceHolderOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    Resource getResource();

    boolean hasResource();

    @Override
    boolean isInitialized();
}
