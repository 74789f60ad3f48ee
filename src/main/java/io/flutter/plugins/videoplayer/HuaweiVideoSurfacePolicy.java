/*
 * Decides whether video should fall back to a SurfaceTexture-backed surface. It answers true only
 * for Huawei devices on API 31 (Android 12, VERSION_CODES.S) whose hardware name contains "kirin"
 * or whose SoC maker contains "hisilicon". The four-argument method takes the device values as
 * parameters. The no-argument method reads them from Build.
 */
package io.flutter.plugins.videoplayer;

import android.os.Build;

import androidx.annotation.NonNull;

import java.util.Locale;

public final class HuaweiVideoSurfacePolicy {
  private HuaweiVideoSurfacePolicy() {}

  private static boolean containsIgnoreCase(@NonNull String value, @NonNull String term) {
    // Only the value is lowercased, so the term must already be lowercase; for example "Kirin990"
    // becomes "kirin990", which contains "kirin".
    return value.toLowerCase(Locale.ROOT).contains(term);
  }

  public static boolean shouldUseSurfaceTexture(
      @NonNull String manufacturer,
      int sdkInt,
      @NonNull String hardware,
      @NonNull String socManufacturer) {
    if (!manufacturer.equalsIgnoreCase("HUAWEI") || sdkInt != Build.VERSION_CODES.S) {
      return false;
    }

    return containsIgnoreCase(hardware, "kirin")
        || containsIgnoreCase(socManufacturer, "hisilicon");
  }

  public static boolean shouldUseSurfaceTextureForCurrentDevice() {
    String socManufacturer = "";
    // Build.SOC_MANUFACTURER exists only from API 31. Older devices pass an empty string instead,
    // and the SDK check rejects them before that string is looked at.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      socManufacturer = Build.SOC_MANUFACTURER;
    }

    return shouldUseSurfaceTexture(Build.MANUFACTURER, Build.VERSION.SDK_INT, Build.HARDWARE, socManufacturer);
  }
}
