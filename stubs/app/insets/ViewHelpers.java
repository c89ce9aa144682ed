/*
 * Stand-in for the view compat helpers: the shared view map and offsetLeftRight, which moves a view horizontally.
 */
package app.insets;

import android.view.View;
import java.util.WeakHashMap;

public final class ViewHelpers {
    public static final WeakHashMap viewMap = new WeakHashMap();

    public static void offsetLeftRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
