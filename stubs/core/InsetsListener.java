/*
 * Stand-in for the apply-window-insets listener type TypedHolder implements.
 */
package core;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
