/*
 * Holds no extensions, so registerAllExtensions leaves any registry unchanged.
 */
package ai.vallavex.avatarkit.model.platform.v1;

public final class Assets {
  private Assets() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
