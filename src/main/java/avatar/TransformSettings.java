/*
 * Holds a 2D offset and a scale with value-style equality, hashing and text form. The seen-bitmask
 * constructor gives any field whose bit is clear its default: bit 1 for x (0), bit 2 for y (0),
 * bit 4 for scale (1).
 */
package avatar;

import androidx.fragment.app.StringAndHashHelper;

public final class TransformSettings {
    public static final TransformSettingsCompanion Companion = new TransformSettingsCompanion();

    public final float x;

    public final float y;

    public TransformSettings(float x, float y, float scale) {
        this.x = x;
        this.y = y;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransformSettings)) {
            return false;
        }
        TransformSettings transformSettings = (TransformSettings) other;
        if (Float.compare(this.x, transformSettings.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, transformSettings.y) != 0) {
            return false;
        }
        if (Float.compare(this.scale, transformSettings.scale) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Takes x's hash times 31, passes it through hashStep with y and multiplier 31, then adds
        // scale's hash; Float.hashCode matches the Float.compare equality.
        return Float.hashCode(this.scale) + StringAndHashHelper.hashStep(this.y, Float.hashCode(this.x) * 31, 31);
    }

    @Override
    public final String toString() {
        return "TransformSettings(x=" + this.x + ", y=" + this.y + ", scale=" + this.scale + ")";
    }

    public TransformSettings(int seen1, float x, float y, float scale) {
        // For example seen1 = 3 takes x and y from the arguments and sets scale to 1.0f, whatever
        // scale was passed.
        if ((seen1 & 1) == 0) {
            this.x = 0.0f;
        } else {
            this.x = x;
        }
        if ((seen1 & 2) == 0) {
            this.y = 0.0f;
        } else {
            this.y = y;
        }
        if ((seen1 & 4) == 0) {
            this.scale = 1.0f;
        } else {
            this.scale = scale;
        }
    }

    public final float scale;
}
