package emoji;

/**
 * Stand-in for the emoji glyph checker type; no member is touched.
 */
public interface GlyphChecker {
}
