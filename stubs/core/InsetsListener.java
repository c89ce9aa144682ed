package core;

import android.view.View;

/**
 * Stand-in for the apply-window-insets listener type TypedHolder implements.
 */
public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
