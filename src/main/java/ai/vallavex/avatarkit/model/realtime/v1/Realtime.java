/*
 * Protobuf lite file holder whose registerAllExtensions leaves the given registry unchanged.
 */
package ai.vallavex.avatarkit.model.realtime.v1;

import com.google.protobuf.ExtensionRegistryLite;

public final class Realtime {
  private Realtime() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }
}
