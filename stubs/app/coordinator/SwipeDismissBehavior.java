/*
 * Stand-in for the swipe-dismiss behaviour state CallbackHub's dismiss command reads (the served material keeps it private): whether it can swipe a view (s) and the swipe direction d_3.
 */
package app.coordinator;

import android.view.View;

public class SwipeDismissBehavior {
    public int d_3;

    public boolean s(View view) {
        return view != null;
    }
}
