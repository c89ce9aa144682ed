/*
 * Stand-in for the card view's shadow drawable DummyImplementation updates: padding, corner radius, the two inset flags, and updateBounds to re-derive its bounds.
 */
package shadow;

import android.graphics.Rect;

public abstract class CardDrawable extends android.graphics.drawable.Drawable {
    public float padding;
    public float radius;
    public boolean insetForPadding;
    public boolean insetForRadius;

    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        setBounds(bounds);
    }
}
