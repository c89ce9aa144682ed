/*
 * Stand-in for the drawable compat helper DrawableContainerState calls under this name: sets a
 * child drawable's layout direction.
 */
package compat;

import android.graphics.drawable.Drawable;

public final class AppLog {
    public static boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        return drawable.setLayoutDirection(layoutDirection);
    }
}
