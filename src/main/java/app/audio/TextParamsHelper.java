/*
 * Wraps the creation of a PrecomputedText.Params.Builder from a TextPaint, and the call to build
 * on it; both are API 28 classes.
 */
package app.audio;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class TextParamsHelper {
    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
