package text;

/**
 * Stand-in for the paint helper's per-thread pair of rects.
 */
public final class PaintHelper {
    public static final ThreadLocal RECT_PAIR = new ThreadLocal();
}
