/*
 * Stand-in for the coordinator layout state CallbackHub's insets listener sets (the served coordinatorlayout keeps it private): the last insets o and whether they have a top inset p.
 */
package app.coordinator;

import android.content.Context;
import app.insets.InsetsState;

public abstract class CoordinatorLayout extends android.view.ViewGroup {
    public InsetsState o;
    public boolean p;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
