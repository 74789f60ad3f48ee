/*
 * Offers a static extension-registration hook that adds nothing to the given registry.
 */
package ai.vallavex.avatarkit.model.driveningress.v1;

import com.google.protobuf.ExtensionRegistryLite;

public final class Driveningress {
    /**
     * Private, so the class is never instantiated and serves only as a static holder.
     */
    private Driveningress() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
