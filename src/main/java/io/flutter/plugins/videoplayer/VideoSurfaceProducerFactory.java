/*
 * Chooses the producer that backs video output. The one-argument create asks
 * HuaweiVideoSurfacePolicy about the running device. The two-argument form wraps a new
 * SurfaceTexture entry in LegacySurfaceTextureProducer when the flag is true, and otherwise
 * returns the registry's own SurfaceProducer.
 */
package io.flutter.plugins.videoplayer;

import androidx.annotation.NonNull;

import io.flutter.view.TextureRegistry;

final class VideoSurfaceProducerFactory {
  private VideoSurfaceProducerFactory() {}

  @NonNull
  public static TextureRegistry.SurfaceProducer create(@NonNull TextureRegistry textureRegistry) {
    return create(textureRegistry, HuaweiVideoSurfacePolicy.shouldUseSurfaceTextureForCurrentDevice());
  }

  @NonNull
  public static TextureRegistry.SurfaceProducer create(
      @NonNull TextureRegistry textureRegistry, boolean useLegacySurfaceTexture) {
    if (useLegacySurfaceTexture) {
      return new LegacySurfaceTextureProducer(textureRegistry.createSurfaceTexture());
    }

    return textureRegistry.createSurfaceProducer();
  }
}
