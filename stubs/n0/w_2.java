/*
 * Stand-in for the apply-window-insets listener type AppServiceHub implements.
 */
package n0;

import android.view.View;

public interface w_2 {
    z1_2 l(View view, z1_2 insets);
}
