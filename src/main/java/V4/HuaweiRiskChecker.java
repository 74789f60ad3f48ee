package V4;

import android.os.Build;
import io.flutter.plugins.videoplayer.HuaweiVideoSurfacePolicy;

/** Whether this device is one the video player's Huawei surface policy singles out (HUAWEI on API 31 with Kirin hardware or a HiSilicon SoC). */
public final class HuaweiRiskChecker {
    private HuaweiRiskChecker() {}

    public static boolean matchesHighRisk(int sdkInt, String socManufacturer) {
        return HuaweiVideoSurfacePolicy.shouldUseSurfaceTexture(Build.MANUFACTURER, sdkInt, Build.HARDWARE, socManufacturer);
    }
}
