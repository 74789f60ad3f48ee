/*
 * Holds an immutable camera setup: rotation, horizontal and vertical field of view in radians, and
 * a 3D translation, with value-style equality, hashing and text form. The second constructor takes
 * a seen bitmask and throws a missing-field exception built from CameraSettingsSerializer's
 * descriptor unless all six low bits are set.
 */
package avatar;

import androidx.fragment.app.StringAndHashHelper;

public final class CameraSettings {
    public static final Companion Companion = new Companion();
    public final float fovXRadians;
    public final float fovYRadians;
    public final float rotation;
    public final float translationX;
    public final float translationY;
    public final float translationZ;

    public CameraSettings(float rotation, float fovXRadians, float fovYRadians, float translationX, float translationY, float translationZ) {
        this.rotation = rotation;
        this.fovXRadians = fovXRadians;
        this.fovYRadians = fovYRadians;
        this.translationX = translationX;
        this.translationY = translationY;
        this.translationZ = translationZ;
    }

    public CameraSettings(int seen, float rotation, float fovXRadians, float fovYRadians, float translationX, float translationY, float translationZ) {
        // 63 is binary 111111, one bit for each of the six fields; for example seen = 31 has only
        // five bits set, 31 & 63 = 31, which is not 63, so construction fails.
        if (63 != (seen & 63)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 63, CameraSettingsSerializer.INSTANCE.getDescriptor());
            // throw null ends this branch for the compiler, so the final fields are never left
            // unassigned on this path.
            throw null;
        }
        this.rotation = rotation;
        this.fovXRadians = fovXRadians;
        this.fovYRadians = fovYRadians;
        this.translationX = translationX;
        this.translationY = translationY;
        this.translationZ = translationZ;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraSettings)) {
            return false;
        }
        CameraSettings cameraSettings = (CameraSettings) other;
        // Float.compare, not ==, treats NaN as equal to itself and 0.0f as different from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.rotation, cameraSettings.rotation) != 0) {
            return false;
        }
        if (Float.compare(this.fovXRadians, cameraSettings.fovXRadians) != 0) {
            return false;
        }
        if (Float.compare(this.fovYRadians, cameraSettings.fovYRadians) != 0) {
            return false;
        }
        if (Float.compare(this.translationX, cameraSettings.translationX) != 0) {
            return false;
        }
        if (Float.compare(this.translationY, cameraSettings.translationY) != 0) {
            return false;
        }
        if (Float.compare(this.translationZ, cameraSettings.translationZ) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from rotation's hash times 31, passes the running value through hashStep with
        // fovXRadians, fovYRadians, translationX and translationY in turn, each with multiplier
        // 31, then adds translationZ's hash.
        return Float.hashCode(this.translationZ) + StringAndHashHelper.hashStep(this.translationY, StringAndHashHelper.hashStep(this.translationX, StringAndHashHelper.hashStep(this.fovYRadians, StringAndHashHelper.hashStep(this.fovXRadians, Float.hashCode(this.rotation) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "CameraSettings(rotation=" + this.rotation + ", fovXRadians=" + this.fovXRadians + ", fovYRadians=" + this.fovYRadians + ", translationX=" + this.translationX + ", translationY=" + this.translationY + ", translationZ=" + this.translationZ + ")";
    }
}
