/*
 * Static helpers for building PrecomputedText parameters from a TextPaint and for checking the
 * type of an image decoder source.
 */
package app.util.textImage;

import android.graphics.ImageDecoder;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class PrecomputedTextHelper {

    /**
     * The returned builder takes the paint's text settings and can be adjusted further before it
     * is built.
     */
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    // Fails with a ClassCastException when the object is not an ImageDecoder.Source.
    public static void checkSource(Object source) {
        ImageDecoder.Source imageSource = (ImageDecoder.Source) source;
    }
}
