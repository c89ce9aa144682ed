/*
 * Stand-in for the API 23 paint call: whether the paint has a glyph for the text.
 */
package platform;

import android.text.TextPaint;

public final class PaintApi23 {
    public static boolean hasGlyph(TextPaint paint, String text) {
        return paint.hasGlyph(text);
    }
}
