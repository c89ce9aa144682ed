/*
 * Stand-in for the view helper: whether a view is laid out right to left.
 */
package w7;

import android.view.View;

public final class z_2 {
    public static boolean f(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
