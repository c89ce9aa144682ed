/*
 * Resolves a color resource id to its color value through the context.
 */
package app.compat;

import android.content.Context;

public abstract class ColorCompat {
    public static int getColor(Context context, int color) {
        return context.getColor(color);
    }
}
