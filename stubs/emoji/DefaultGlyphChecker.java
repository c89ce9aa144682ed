/*
 * Stand-in for the default glyph checker: its paint and a builder per thread.
 */
package emoji;

import android.text.TextPaint;

public class DefaultGlyphChecker implements GlyphChecker {
    public static final ThreadLocal STRING_BUILDER = new ThreadLocal();
    public final TextPaint textPaint = new TextPaint();
}
