/*
 * Stand-in for the drawable that DrawableContainerState's newDrawable builds: it holds the shared
 * state and the resources, and forwards its children's invalidate and schedule calls.
 */
package app.drawable.state;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class DrawableContainerDrawable extends DrawableContainerResources {
    public final DrawableContainerState state;
    public final Resources resources;

    public DrawableContainerDrawable(DrawableContainerState state, Resources resources) {
        this.state = state;
        this.resources = resources;
    }

    /**
     * Draws nothing and ignores alpha and colour filter here; a real drawable container draws its
     * current child with them.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
