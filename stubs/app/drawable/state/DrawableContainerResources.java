/*
 * Stand-in for the drawable container that DrawableContainerState's children call back into (it
 * is their Drawable.Callback).
 */
package app.drawable.state;

import android.graphics.drawable.Drawable;

public abstract class DrawableContainerResources extends Drawable implements Drawable.Callback {
}
