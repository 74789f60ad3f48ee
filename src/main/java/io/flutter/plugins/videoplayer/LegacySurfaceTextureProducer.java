/*
 * Adapts a TextureRegistry SurfaceTextureEntry to the SurfaceProducer interface. It lazily creates
 * one Surface over the entry's SurfaceTexture and replaces it whenever it is missing or no longer
 * valid. setSize records the dimensions and applies them as the texture's default buffer size.
 * Release can be called more than once: it frees the Surface, then the entry. After that,
 * getSurface, getForcedNewSurface and setSize throw IllegalStateException.
 */
package io.flutter.plugins.videoplayer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.view.TextureRegistry;

final class LegacySurfaceTextureProducer implements TextureRegistry.SurfaceProducer {
  public interface SurfaceFactory {
    @NonNull
    Surface create(@NonNull SurfaceTexture surfaceTexture);
  }

  @NonNull
  private final TextureRegistry.SurfaceTextureEntry textureEntry;
  @NonNull
  private final SurfaceFactory surfaceFactory;

  @Nullable
  private Surface surface;
  private int width;
  private int height;
  private boolean released;

  public LegacySurfaceTextureProducer(@NonNull TextureRegistry.SurfaceTextureEntry textureEntry) {
    // The default factory wraps the SurfaceTexture in a new android.view.Surface.
    this(textureEntry, Surface::new);
  }

  public LegacySurfaceTextureProducer(
      @NonNull TextureRegistry.SurfaceTextureEntry textureEntry, @NonNull SurfaceFactory surfaceFactory) {
    this.textureEntry = textureEntry;
    this.surfaceFactory = surfaceFactory;
  }

  private void ensureActive() {
    if (released) {
      throw new IllegalStateException("Surface producer has already been released.");
    }
  }

  private void releaseSurface() {
    if (surface == null) {
      return;
    }

    surface.release();
    surface = null;
  }

  @NonNull
  @Override
  public Surface getForcedNewSurface() {
    ensureActive();
    // Releasing first leaves the field null, so getSurface always builds a fresh Surface here.
    releaseSurface();
    return getSurface();
  }

  @Override
  public int getHeight() {
    return height;
  }

  @NonNull
  @Override
  public Surface getSurface() {
    ensureActive();

    // An invalid Surface is released before its replacement is created, so only one Surface is
    // held at a time.
    if (surface == null || !surface.isValid()) {
      releaseSurface();
      surface = surfaceFactory.create(textureEntry.surfaceTexture());
    }

    return surface;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public boolean handlesCropAndRotation() {
    return true;
  }

  @Override
  public long id() {
    return textureEntry.id();
  }

  @Override
  public void release() {
    if (released) {
      return;
    }

    // The flag is set before cleanup, so a repeated release returns early and the entry is
    // released only once.
    released = true;
    releaseSurface();
    textureEntry.release();
  }

  /**
   * Both methods do nothing; a callback passed to setCallback is dropped and never invoked.
   */
  @Override
  public void scheduleFrame() {}

  @Override
  public void setCallback(@Nullable Callback callback) {}

  @Override
  public void setSize(int width, int height) {
    ensureActive();
    this.width = width;
    this.height = height;
    // The values are stored and applied as given, with no range check.
    textureEntry.surfaceTexture().setDefaultBufferSize(width, height);
  }
}
