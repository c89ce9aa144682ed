/*
 * Stand-in for the card view state the copies set padding through (the served cardview keeps these private): content padding e, shadow bounds d, and a which applies the padding.
 */
package shadow;

import android.graphics.Rect;

public class CardView {
    public final Rect e = new Rect();
    public final Rect d = new Rect();
    public final Rect applied = new Rect();

    public static void a(CardView card, int left, int top, int right, int bottom) {
        card.applied.set(left, top, right, bottom);
    }
}
