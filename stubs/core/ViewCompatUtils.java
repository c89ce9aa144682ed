/*
 * Stand-in for the view compat insets calls: a view applies the wrapped insets to itself, or
 * passes them to a child, through the platform calls.
 */
package core;

import android.view.View;

public final class ViewCompatUtils {
    private ViewCompatUtils() {
    }

    public static WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        return new WindowInsetsWrapper(view.onApplyWindowInsets(insets.impl));
    }

    public static WindowInsetsWrapper dispatchApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        return new WindowInsetsWrapper(view.dispatchApplyWindowInsets(insets.impl));
    }
}
