/*
 * Offers a hook for registering extensions, but its method adds nothing to the given registry.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ExtensionRegistryLite;

public final class Driveningress {
    private Driveningress() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
