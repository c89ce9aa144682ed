/*
 * Stand-in for the animated vector drawable type that AnimatableDrawableState casts to; it is
 * started and stopped as an Animatable.
 */
package vector;

import android.graphics.drawable.Animatable;

public interface VectorAnimatable extends Animatable {
}
