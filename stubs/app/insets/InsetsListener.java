package app.insets;

import android.view.View;

/**
 * Stand-in for the apply-window-insets listener type CallbackHub implements.
 */
public interface InsetsListener {
    InsetsState onApplyInsets(View view, InsetsState insets);
}
