/*
 * Stand-in for the apply-window-insets listener type CallbackHub implements.
 */
package app.insets;

import android.view.View;

public interface InsetsListener {
    InsetsState onApplyInsets(View view, InsetsState insets);
}
